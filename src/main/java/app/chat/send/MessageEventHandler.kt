/*
 * Handles incoming "message" events by parsing the first argument as a MessageSocketEvent and
 * pushing it onto the manager's rxBus for subscribers.
 */
package app.chat.send

import android.util.Log
import app.deeplink2.logException
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent
import com.google.gson.Gson
import io.socket.emitter.Emitter

class MessageEventHandler(
    private val manager: SocketManager
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        if(args.isNotEmpty()){
            args[0] ?: return
            try {
                Log.d("SOCKET MANAGER", "Message: ${args[0]}")
                val event = Gson().fromJson(args[0].toString(), MessageSocketEvent::class.java)
                manager.rxBus?.send(event)
            }catch (e: Exception){
                e.logException()
            }
        }
    }
}
