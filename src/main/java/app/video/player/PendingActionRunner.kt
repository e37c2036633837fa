/*
 * Runnable that asks the player's core to run its pending action.
 */
package app.video.player

class PendingActionRunner(val player: VideoPlayerImpl?) : Runnable {

    override fun run() {
        player!!.core!!.runPendingAction()
    }
}
