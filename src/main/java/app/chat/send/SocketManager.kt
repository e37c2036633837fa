/*
 * Owns one Socket.IO chat connection. connect opens a token-authenticated socket and registers one
 * handler per server event. Those handlers update the connected flag or publish parsed events on
 * rxBus. The emit methods send only while connected is true, and otherwise build their payload and
 * discard it. connected is shared state written by the handlers and by disconnect, so emits only
 * go out after the server's connect event has arrived.
 */
package app.chat.send

import android.content.Context
import android.util.Log
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.MessageV2
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SocketManager @Inject constructor(applicationContext: Context) {

    companion object {
        var serverUrl = "http://chat-engine.example"
    }

    /**
     * This stays null until a connect call supplies a token. Every use goes through a safe call,
     * so earlier calls do nothing.
     */
    private var socket: Socket?=null
    /**
     * It is set true only by ConnectHandler, and false by DisconnectHandler or disconnect. It
     * gates connect and every emit.
     */
    var connected = false
    var connectListener: ConnectListener?=null
    var rxBus : SocketEventRxBus?=null

    init {
        // The context must be the ValmeraApplication, or the cast throws during construction.
        rxBus = (applicationContext as ValmeraApplication).getSocketEventRxBus()
        // Overwrites the companion default with the setting valmera.socket.url (by default the
        // chat server's address), so every connect made after construction uses it.
        serverUrl = System.getProperty("valmera.socket.url", "https://chat-server.example/")
    }

    fun connect(token: String?){
        // Both null and "" stop here before any socket is created.
        if(token.isNullOrEmpty()){
            Log.d("SOCKET MANAGER", "Token is empty")
            return
        }
        // The flag turns true only once the connect event arrives, not when connect is called.
        if(!connected){
            // The auth token travels in the connection query
            val options = IO.Options()
            options.query = "token=$token"
            socket = IO.socket(serverUrl, options)
            socket?.on("connect", ConnectHandler(this))
            socket?.on("disconnect", DisconnectHandler(this))
            socket?.on("online", OnlineEventHandler(this))
            socket?.on("message", MessageEventHandler(this))
            socket?.on("typing", TypingEventHandler(this))
            socket?.on("conversation", ConversationEventHandler(this))
            socket?.connect()

        }
    }

    fun disconnect(){
        if(connected){
            // The flag is cleared before disconnecting, so emits stop at once without waiting for
            // DisconnectHandler.
            connected = false
            socket?.disconnect()
        }
    }

    fun sendMessage(message: MessageV2, acknowledgement: MessageCallback) {
        val payload = JSONObject()
        payload.put("type", "add")
        payload.put("conversationId", message.conversationId)
        payload.put("mik", message.messageIdentifierKey)
        val messageDetails = JSONObject()
        messageDetails.put("type", message.messageType)
        // Text is included only when it is non-empty, so an attachment-only message carries no
        // message key.
        if(!message.messageText.isNullOrEmpty()) messageDetails.put("message", message.messageText)
        // Type 2 carries an attachment
        if(message.messageType == 2){
            messageDetails.put("attachmentUrl", message.messageAttachmentUrl)
            // Every dot is stripped, so an attachment type of ".jpg" is sent as "jpg".
            messageDetails.put("attachmentType", message.messageAttachmentType?.replace(".",""))
        }
        payload.put("messageDetails", messageDetails)
        // When not connected, nothing is sent and acknowledgement is never called.
        if(connected) socket?.emit("message", payload, MessageAckListener(acknowledgement))
    }

    fun emitTyping(conversationId: Int, userName: String) {
        val payload = JSONObject()
        payload.put("conversationId", conversationId)
        payload.put("userName", userName)
        if(connected) {
            Log.d("SOCKET MANAGER", "Emitting typing event")
            socket?.emit("typing", payload)
        }
    }

    /**
     * This reuses the "message" event name, and type tells this payload apart from the "add"
     * payload built by sendMessage.
     */
    fun emitMessageEvent(conversationId: Int, messageId: Int, type: String) {
        val payload = JSONObject()
        payload.put("type", type)
        payload.put("conversationId", conversationId)
        payload.put("messageId", messageId)
        if(connected) {
            Log.d("SOCKET MANAGER", "Emitting $type event")
            socket?.emit("message", payload)
        }
    }

    interface ConnectListener {
        fun onConnected()
    }
}
