package app.chat.group

import e.g.c.c.TypeToken
import java.util.ArrayList

/**
 * Gson type token for the one-element participant id list in an update request.
 */
class ParticipantIdListType : TypeToken<ArrayList<Int>>()
