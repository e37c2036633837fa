/*
 * Runnable that passes the error reason to every listener of the player's core, with the core's
 * instance as the source.
 */
package app.video.player

class ErrorNotifier(val player: VideoPlayerImpl?, val error: PlayerErrorReason?) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onError(player.core!!.instance, error)
        }
    }
}
