/*
 * Runnable that passes the new playback rate to every listener of the player's core, with the
 * core's instance as the source.
 */
package app.video.player

class RateNotifier(val player: VideoPlayerImpl?, val rate: PlaybackRate?) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onRateChanged(player.core!!.instance, rate)
        }
    }
}
