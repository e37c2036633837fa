/*
 * Receives the parsed acknowledgement of a message sent through SocketManager.sendMessage.
 */
package app.chat.send

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent

interface MessageCallback {
    fun onMessageReceived(messageSocketEvent: MessageSocketEvent)
}
