/*
 * Runnable that calls onEnded on every listener of the player's core.
 */
package app.video.player

class EndedNotifier(val player: VideoPlayerImpl?) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onEnded(player.core!!.instance)
        }
    }
}
