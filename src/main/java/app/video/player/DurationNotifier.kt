/*
 * Runnable that passes the new duration to every listener of the player's core, with the core's
 * instance as the source.
 */
package app.video.player

class DurationNotifier(val player: VideoPlayerImpl?, val duration: Float) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onDurationChanged(player.core!!.instance, duration)
        }
    }
}
