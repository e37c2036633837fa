/*
 * Runnable that passes the current time to every listener of the player's core.
 */
package app.video.player

class TimeNotifier(val player: VideoPlayerImpl?, val time: Float) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onTimeChanged(player.core!!.instance, time)
        }
    }
}
