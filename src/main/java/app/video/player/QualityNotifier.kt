/*
 * Runnable that passes the new quality to every listener of the player's core, with the core's
 * instance as the source.
 */
package app.video.player

class QualityNotifier(val player: VideoPlayerImpl?, val quality: VideoQuality?) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onQualityChanged(player.core!!.instance, quality)
        }
    }
}
