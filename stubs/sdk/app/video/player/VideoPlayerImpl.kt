package app.video.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.video.player.listener.PlayerListener

/**
 * Stand-in for the YouTube player that the embedded player core drives (YouTube's page in a web
 * view, which can't run here): it keeps the cued video, whether it plays and where it is, and
 * tells the listeners through the core's notifiers. It learns no video's length (getDuration is 0)
 * and draws nothing.
 */
class VideoPlayerImpl : VideoPlayer {

    /**
     * What the notifiers reach: the listeners, the player they are told about, and an action
     * waiting for the player to be ready.
     */
    inner class Core {
        val listeners: MutableSet<PlayerListener>? = LinkedHashSet()
        val instance: VideoPlayer get() = this@VideoPlayerImpl
        var pendingAction: Runnable? = null

        fun runPendingAction() {
            pendingAction?.run()
            pendingAction = null
        }
    }

    val core: Core? = Core()
    private val mainThread = Handler(Looper.getMainLooper())

    var videoId: String? = null
        private set
    var state: PlayerState = PlayerState.UNSTARTED
        private set
    private var positionMs = 0L
    private var playingSince = 0L
    private var volume = 1f

    override fun addListener(listener: PlayerListener): Boolean = core!!.listeners!!.add(listener)

    override fun removeListener(listener: PlayerListener): Boolean = core!!.listeners!!.remove(listener)

    override fun setVolume(volume: Float) {
        this.volume = volume
    }

    override fun play() {
        if (state != PlayerState.PLAYING) {
            playingSince = SystemClock.elapsedRealtime()
            changeState(PlayerState.PLAYING)
        }
    }

    override fun pause() {
        if (state == PlayerState.PLAYING) {
            positionMs = getCurrentPosition().toLong()
            changeState(PlayerState.PAUSED)
        }
    }

    override fun cueVideo(videoId: String, startSeconds: Float) {
        this.videoId = videoId
        positionMs = (startSeconds * 1000).toLong()
        mainThread.post(VideoIdNotifier(this, videoId))
        changeState(PlayerState.VIDEO_CUED)
        mainThread.post(ReadyNotifier(this))
    }

    override fun loadVideo(videoId: String, startSeconds: Float) {
        cueVideo(videoId, startSeconds)
        play()
    }

    fun seekTo(positionMs: Int) {
        this.positionMs = positionMs.toLong()
        playingSince = SystemClock.elapsedRealtime()
        mainThread.post(TimeNotifier(this, positionMs / 1000f))
    }

    /**
     * The length of the video in ms; the stand-in never learns it.
     */
    fun getDuration(): Int = 0

    /**
     * The position is the saved position plus the clock time since play or seekTo, with no end
     * point. A real player reports the video's own time. For example, cueVideo at 2.5 s and then 3
     * s of play gives 2500 + 3000 = 5500.
     */
    fun getCurrentPosition(): Int =
            (positionMs + if (state == PlayerState.PLAYING) SystemClock.elapsedRealtime() - playingSince else 0).toInt()

    private fun changeState(state: PlayerState) {
        this.state = state
        mainThread.post(StateNotifier(this, state))
    }
}
