/*
 * Runnable that passes the new player state to every listener of the player's core, with the
 * core's instance as the source.
 */
package app.video.player

class StateNotifier(val player: VideoPlayerImpl?, val state: PlayerState?) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onStateChanged(player.core!!.instance, state)
        }
    }
}
