package app.chat.group

import e.g.c.c.TypeToken
import java.util.ArrayList

/**
 * Gson type token for serialising the participant list in a create-group request.
 */
class ParticipantListType : TypeToken<ArrayList<Int>>()
