/*
 * Reads the course, content, title, description and watermark extras, then puts a JWPlayerView
 * into the player frame. loadVideo either plays the given stream or asks the presenter for one by
 * key; showVideoDetails then plays it or shows the retry button. play loads from the last seek
 * position, records the start time and schedules SubscriberUpdateTask once after COUNT_AFTER_MS.
 * Back goes through a ConfirmDialog, and reportView sends watch time and position before the
 * screen closes. onDestroy cancels the timer, releases the player and detaches the presenter.
 */
package co.valmera.app.ui.common.jwplayer

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.deeplink2.AppConstants
import app.deeplink2.ImageLoader
import app.jwplayer.JWPlayerBackListener
import app.jwplayer.JWPlayerMvpPresenter
import app.jwplayer.JWPlayerMvpView
import app.jwplayer.SubscriberUpdateTask
import app.payment.dialog.ConfirmDialog
import co.nedstark.icsa.R
import co.valmera.app.data.model.jwplayer.JWVideoData
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.jwplayer.UpdatedResponseData
import co.valmera.app.ui.base.BaseActivity
import com.longtailvideo.jwplayer.JWPlayerView
import java.util.Timer

/**
 * Plays a course video from the video host: by its stream (PARAM_URL) or, without one, by its key
 * (PARAM_KEY), whose stream the backend gives. A view counts once the video has played for a
 * while; leaving asks first, then reports how long it was watched and where it stopped.
 */
class JWPlayerActivity : BaseActivity(), JWPlayerMvpView {

    lateinit var presenter: JWPlayerMvpPresenter<JWPlayerMvpView>
    /**
     * Each id is -1 when its extra is absent, so it is never null after onCreate; the !! in
     * reportView relies on that.
     */
    var courseId: Int? = null
    var contentId: Int? = null
    var contentType: String? = null
    lateinit var playerView: JWPlayerView
    private var videoKey: String? = null
    /**
     * elapsedRealtime in ms at the last play call; it is monotonic, so clock changes do not skew
     * the duration.
     */
    private var startedAt = 0L
    /**
     * Holds the one-shot count task; onDestroy cancels it, so leaving within COUNT_AFTER_MS keeps
     * the task from running.
     */
    private var countTimer: Timer? = null
    private var confirmDialog: ConfirmDialog? = null

    companion object {
        /**
         * How long a video plays before it counts as viewed.
         */
        const val COUNT_AFTER_MS = 10_000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jw_player)
        activityComponent.inject(this)
        presenter.attachView(this)
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        contentId = intent.getIntExtra("PARAM_CONTENT_ID", -1)
        contentType = intent.getStringExtra("PARAM_CONTENT_TYPE")
        videoKey = intent.getStringExtra("PARAM_KEY")
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("PARAM_TITLE")
        findViewById<TextView>(R.id.tv_desc).text = intent.getStringExtra("PARAM_DESC")
        ImageLoader.loadImage(findViewById(R.id.iv_watermark), intent.getStringExtra("PARAM_WATERMARK_LOGO"), R.drawable.course_placeholder)
        playerView = JWPlayerView(this)
        findViewById<FrameLayout>(R.id.fl_player).addView(playerView)
        // Retry repeats the whole load, including the presenter lookup.
        findViewById<View>(R.id.btn_retry).setOnClickListener { loadVideo() }
        loadVideo()
    }

    private fun loadVideo() {
        // The retry button is hidden at the start of every attempt and shown again only by
        // showRetryPrompt.
        findViewById<View>(R.id.btn_retry).visibility = View.GONE
        val url = intent.getStringExtra("PARAM_URL")
        // A direct stream wins. Otherwise PARAM_KEY must be present, or the !! throws.
        if (url != null) play(url) else presenter.loadVideoData(videoKey!!)
    }

    private fun play(url: String) {
        // Resumes at PARAM_LAST_SEEK, or at 0 when that extra is absent.
        playerView.load(url, intent.getLongExtra("PARAM_LAST_SEEK", 0))
        playerView.play()
        startedAt = SystemClock.elapsedRealtime()
        // Timer tasks run on the Timer's own background thread, not the main thread.
        countTimer = Timer().apply { schedule(SubscriberUpdateTask(this@JWPlayerActivity), COUNT_AFTER_MS) }
    }

    override fun showVideoDetails(videoDetails: JWVideoData.JWVideoDetails?) {
        // Null details or a null url both fall back to the retry button.
        videoDetails?.url?.let { play(it) } ?: showRetryPrompt()
    }

    override fun showUpdatedResponse(updatedResponseData: UpdatedResponseData?) {
        findViewById<TextView>(R.id.tv_views_left).text = updatedResponseData?.videoCountKey
    }

    override fun showError(errorMessage: String?) {
        showMessage(errorMessage)
    }

    override fun showRetryPrompt() {
        findViewById<View>(R.id.btn_retry).visibility = View.VISIBLE
    }

    /**
     * The first back asks whether to stop watching; its confirmation comes back here.
     */
    override fun onBackPressed() {
        // isAdded is false once a shown dialog has been dismissed, so a later back press creates a
        // new confirmation.
        val dialog = confirmDialog
        if (dialog == null || !dialog.isAdded) {
            confirmDialog = ConfirmDialog.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.exit_video), null).also {
                it.setListener(JWPlayerBackListener(this, it))
                it.show(supportFragmentManager, ConfirmDialog.TAG)
            }
            return
        }
        // Reached when back arrives while the confirmation is still added, which is the path the
        // confirmation's listener takes.
        reportView()
        super.onBackPressed()
    }

    /**
     * Reports how long the video was watched and where it stopped.
     */
    private fun reportView() {
        // Nothing was loaded, for example when the stream lookup failed, so there is no view to
        // report.
        if (playerView.file == null) return
        // Pausing first fixes the position that is reported as lastSeek.
        playerView.pause()
        // duration is wall time since play, pauses included: started at 50,000 ms and left at
        // 80,000 ms reports 30,000.
        presenter.updateSubscriber(SubscriberData(courseId = courseId!!, contentId = contentId!!, contentType = contentType,
                activityType = AppConstants.VideoActivity.VIEW.value,
                duration = SystemClock.elapsedRealtime() - startedAt, lastSeek = playerView.position))
    }

    override fun onDestroy() {
        // The timer is cancelled first so the count task cannot run against a destroyed player;
        // the player is released before the presenter is detached.
        countTimer?.cancel()
        playerView.onDestroy()
        presenter.detachView()
        super.onDestroy()
    }
}
