/*
 * Handles the "conversation" socket event by parsing its first argument as a
 * ConversationSocketEvent and publishing it on the manager's rxBus. Any further arguments are
 * ignored.
 */
package app.chat.send

import android.util.Log
import app.deeplink2.logException
import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent
import com.google.gson.Gson
import io.socket.emitter.Emitter

class ConversationEventHandler(
    private val manager: SocketManager
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        if(args.isNotEmpty()){
            args[0] ?: return
            try {
                Log.d("SOCKET MANAGER", "Conversation: ${args[0]}")
                val event = Gson().fromJson(args[0].toString(), ConversationSocketEvent::class.java)
                manager.rxBus?.send(event)
            }catch (e: Exception){
                e.logException()
            }
        }
    }
}
