/*
 * Handles "online" events by parsing the first argument into an OnlineOfflineSocketEvent and
 * relaying it through the manager's rxBus.
 */
package app.chat.send

import android.util.Log
import app.deeplink2.logException
import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent
import com.google.gson.Gson
import io.socket.emitter.Emitter

class OnlineEventHandler(
    private val manager: SocketManager
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        if(args.isNotEmpty()){
            args[0] ?: return
            try {
                Log.d("SOCKET MANAGER", "Online Event: ${args[0]}")
                val event = Gson().fromJson(args[0].toString(), OnlineOfflineSocketEvent::class.java)
                manager.rxBus?.send(event)
            }catch (e: Exception){
                e.logException()
            }
        }
    }
}
