/*
 * Marks the shared manager connected when the socket connects, then notifies its listener.
 */
package app.chat.send

import io.socket.emitter.Emitter

class ConnectHandler(
    private val manager: SocketManager
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        manager.connected = true
        manager.connectListener?.onConnected()
    }
}
