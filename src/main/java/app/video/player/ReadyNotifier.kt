/*
 * Runnable that calls onReady on every listener of the player's core.
 */
package app.video.player

class ReadyNotifier(val player: VideoPlayerImpl?) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onReady(player.core!!.instance)
        }
    }
}
