/*
 * Runnable that passes the new video id to every listener of the player's core, with the core's
 * instance as the source.
 */
package app.video.player

class VideoIdNotifier(val player: VideoPlayerImpl?, val videoId: String?) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onVideoIdChanged(player.core!!.instance, videoId)
        }
    }
}
