/*
 * Gson TypeToken for ArrayList<Int>, used for the create-group participantList.
 */
package app.chat.group

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ParticipantListType : TypeToken<ArrayList<Int>>()
