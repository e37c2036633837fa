/*
 * Clears the manager's connected flag when the socket reports a disconnect.
 */
package app.chat.send

import io.socket.emitter.Emitter

class DisconnectHandler(
    private val manager: SocketManager
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        manager.connected = false
    }
}
