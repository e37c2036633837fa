/*
 * Runnable that passes the new loaded fraction to every listener of the player's core, with the
 * core's instance as the source.
 */
package app.video.player

class LoadedFractionNotifier(val player: VideoPlayerImpl?, val loadedFraction: Float) : Runnable {

    override fun run() {
        for (listener in player!!.core!!.listeners!!) {
            listener.onLoadedFractionChanged(player.core!!.instance, loadedFraction)
        }
    }
}
