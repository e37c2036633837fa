/*
 * Gson TypeToken for ArrayList<Int>, used for participantIdList.
 */
package app.chat.group

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ParticipantIdListType : TypeToken<ArrayList<Int>>()
