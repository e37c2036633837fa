/*
 * Parses the server's acknowledgement of one emitted message as a MessageSocketEvent and hands it
 * straight to the caller's MessageCallback, bypassing the rxBus.
 */
package app.chat.send

import android.util.Log
import app.deeplink2.logException
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent
import com.google.gson.Gson
import io.socket.client.Ack

class MessageAckListener(private val callback: MessageCallback) : Ack {

    override fun call(vararg args: Any?) {
        if(args.isNotEmpty()){
            // With no first argument, or a null one, the callback is never invoked.
            args[0] ?: return
            try {
                Log.d("SOCKET MANAGER", "Message: ${args[0]}")
                val event = Gson().fromJson(args[0].toString(), MessageSocketEvent::class.java)
                callback.onMessageReceived(event)
            }catch (e: Exception){
                e.logException()
            }
        }
    }
}
