/*
 * Shows a course's pending content updates and lets the user accept them. The host context must
 * implement FragmentListener, and the course id comes from the arguments built by newInstance.
 * onCreateView injects and attaches the presenter, and initViews wires swipe-to-refresh and
 * setupAcceptButton, which asks the presenter for updates. Results come back through
 * showCourseUpdates, which switches between the empty and content layouts and fills a
 * ContentAdapter, and through onUpdatesAccepted, which reloads and broadcasts a refresh. Adapter
 * callbacks open videos, files or tests, or hand content to the host.
 */
package app.courseoverview.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.content.list.ContentAdapter
import app.deeplink2.VideoType
import app.deeplink2.YoutubeUtils
import app.deeplink2.AppConstants
import app.deeplink2.DateUtils
import androidx.core.view.ViewCompat
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.ui.common.jwplayer.JWPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.nedstark.icsa.R
import kotlinx.android.synthetic.main.fragment_content_updates.*
import javax.inject.Inject

class CourseUpdatesFragment : BaseFragment(), CourseUpdatesView, ContentAdapter.ContentListener {

    /**
     * Callbacks the host activity must provide; onAttach throws if it does not.
     */
    interface FragmentListener {
        fun onContentAccepted(contentId: Int, lastSyncTime: Long, courseId: Int, courseName: String)
        fun getLastSyncTime(): Long
    }

    @Inject
    lateinit var presenter: CourseUpdatesPresenter<CourseUpdatesView>

    /**
     * Stays -1 only when arguments are null, in which case setupAcceptButton neither fetches nor
     * binds; a bundle without course_id gives 0 from getInt instead.
     */
    private var courseId = -1
    private var listener: FragmentListener? = null

    private var adapter: ContentAdapter? = null

    companion object {
        /**
         * onAttach reads the id back under the key course_id.
         */
        fun newInstance(courseId: Int, courseName: String): CourseUpdatesFragment {
            val fragment = CourseUpdatesFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.apply {
                putInt("course_id", courseId)
                putString("PARAM_COURSE_NAME", courseName)
            }
            fragment.arguments = fragmentArgs
            return fragment
        }
    }

    /**
     * courseId is read here, before the view exists, so it is ready when setupAcceptButton runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement CourseUpdatesFragment.FragmentListener")
        }

        arguments?.run {
            courseId = getInt("course_id")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_content_updates, container, false)
        attachPresenter()
        return view
    }

    /**
     * Injection must come before attachView because presenter is lateinit; touching it uninjected
     * throws UninitializedPropertyAccessException.
     */
    fun attachPresenter() {
        component.inject(this)
        presenter.attachView(this)
    }

    /**
     * Detaching first means later view callbacks guarded by isViewAttached are skipped once the
     * view is gone.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun initViews(view: View) {
        swipe_refresh_layout.setOnRefreshListener(RefreshListener(this))

        setupAcceptButton()
    }

    /**
     * The refresh spinner is always stopped; a null model leaves the layouts unchanged, an empty
     * update list shows the no-content layout, and anything else shows and fills the list.
     */
    override fun showCourseUpdates(courseUpdatesModel: GetCourseUpdatesModel.CourseUpdateBaseModel?) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false)
        }

        courseUpdatesModel?.run {
            if (contentUpdates.isEmpty()) {
                ll_no_connection.setVisibility(View.GONE)
                ll_no_content.setVisibility(View.VISIBLE)
                ll_main_content_updates.setVisibility(View.GONE)

            } else {
                ll_no_connection.setVisibility(View.GONE)
                ll_no_content.setVisibility(View.GONE)
                ll_main_content_updates.setVisibility(View.VISIBLE)

                // Set up data
                populateUpdates(courseUpdatesModel)
            }
        }
    }

    /**
     * lastModified is converted between the two date formats only when non-empty; a null metaData
     * or resources passes null to %d, which String.format prints as "null".
     */
    fun populateUpdates(courseUpdatesModel: GetCourseUpdatesModel.CourseUpdateBaseModel) {
        // Update last modified
        courseUpdatesModel.metaData?.lastModified?.run {
            if (!TextUtils.isEmpty(this)) {
                tv_last_modified.setText(DateUtils.formatDate(this, getString(R.string.date_format_Z_gmt), getString(R.string.date_format_date_month_year)))
            }
        }
        tv_num_videos.setText(String.format("%d\nVideo(s)", courseUpdatesModel.metaData?.resources?.videos))
        tv_num_files.setText(String.format("%d\nFile(s)", courseUpdatesModel.metaData?.resources?.files))
        tv_num_tests.setText(String.format("%d\nTest(s)", courseUpdatesModel.metaData?.resources?.tests))

        ViewCompat.setNestedScrollingEnabled(rv_content_updates, false)
        // A new adapter is built on every call, replacing the previous one; context!! throws if
        // the fragment is not attached.
        adapter = ContentAdapter(context!!, courseUpdatesModel.contentUpdates, this, true, presenter.isOnboarded(), courseId)
        rv_content_updates.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        rv_content_updates.setAdapter(adapter)
    }
    override fun openContentItem(contentBaseModel: ContentBaseModel) {
        playContent(contentBaseModel)
    }

    /**
     * A case-sensitive match on the YouTube video type opens the YouTube player with the extracted
     * id; anything else opens JWPlayerActivity with the key and metadata, adding PARAM_URL only
     * when url is non-empty.
     */
    fun playContent(contentBaseModel: ContentBaseModel) {
        if (contentBaseModel.videoType.equals(VideoType.YOUTUBE.type, ignoreCase = false)) {
            startActivity(Intent(context, PlayVideoActivity::class.java)
                    .putExtra("param_video_id", YoutubeUtils.getYoutubeId(contentBaseModel.url))
            )
        } else {
            if (TextUtils.isEmpty(contentBaseModel.url)) {
                startActivity(Intent(context, JWPlayerActivity::class.java)
                        .putExtra("PARAM_KEY", contentBaseModel.vidKey)
                        .putExtra("PARAM_TITLE", contentBaseModel.name)
                        .putExtra("PARAM_DESC", contentBaseModel.description)
                        .putExtra("PARAM_THUMBNAIL", contentBaseModel.thumbnailUrl)
                        .putExtra("PARAM_WATERMARK_LOGO", contentBaseModel.watermarkUrl)
                        .putExtra("PARAM_CONTENT_ID", contentBaseModel.id)
                        .putExtra("PARAM_CONTENT_TYPE", contentBaseModel.type)
                        .putExtra("PARAM_COURSE_ID", courseId)
                        .putExtra("PARAM_LAST_SEEK", contentBaseModel.lastSeek)
                        .putExtra("PARAM_RESTRICT_DURATION", contentBaseModel.videoDurationAvailable))
            } else {
                startActivity(Intent(context, JWPlayerActivity::class.java)
                        .putExtra("PARAM_URL", contentBaseModel.url)
                        .putExtra("PARAM_KEY", contentBaseModel.vidKey)
                        .putExtra("PARAM_TITLE", contentBaseModel.name)
                        .putExtra("PARAM_DESC", contentBaseModel.description)
                        .putExtra("PARAM_THUMBNAIL", contentBaseModel.thumbnailUrl)
                        .putExtra("PARAM_WATERMARK_LOGO", contentBaseModel.watermarkUrl)
                        .putExtra("PARAM_CONTENT_ID", contentBaseModel.id)
                        .putExtra("PARAM_CONTENT_TYPE", contentBaseModel.type)
                        .putExtra("PARAM_COURSE_ID", courseId)
                        .putExtra("PARAM_LAST_SEEK", contentBaseModel.lastSeek)
                        .putExtra("PARAM_RESTRICT_DURATION", contentBaseModel.videoDurationAvailable))
            }
        }
    }

    override fun openFile(contentBaseModel: ContentBaseModel) {
        startActivity(Intent(context, PdfViewerActivity::class.java)
                .putExtra("PARAM_DOC_URL", contentBaseModel.url))
    }

    /**
     * Hands the content to the host along with the host's own last sync time; listener and name
     * are both force-unwrapped, so a null name throws.
     */
    override fun openContent(contentBaseModel: ContentBaseModel) {
        listener!!.onContentAccepted(contentBaseModel.id, listener!!.getLastSyncTime(), courseId, contentBaseModel.name!!)
    }

    /**
     * Native tests open the instructions screen with the test id and CMS token, others a web view
     * on testUrl; targets are class-name strings, so renaming those activities breaks this only at
     * runtime.
     */
    override fun openTestContent(contentBaseModel: ContentBaseModel, fromOverview: Boolean) {
        if (contentBaseModel.isTestNative == AppConstants.YesNo.YES.value) {
            startActivity(Intent().setClassName(requireContext(), "co.valmera.app.ui.student.cms.instructions.InstructionsActivity")
                    .putExtra("PARAM_TEST_ID", contentBaseModel.testId)
                    .putExtra("PARAM_CMS_ACT", contentBaseModel.cmsAccessToken))
        } else {
            startActivity(Intent().setClassName(requireContext(), "co.valmera.app.ui.student.cms.web.CMSWebviewActivity")
                    .putExtra("PARAM_CMS_URL", contentBaseModel.testUrl))
        }
    }

    /**
     * Also called by RefreshListener and onUpdatesAccepted to reload, so each call refetches and
     * replaces the click listener.
     */
    fun setupAcceptButton() {
        if (courseId != -1) {
            // Load the pending updates and bind the accept action
            presenter.fetchUpdates(courseId)
            btn_accept_updates.setOnClickListener(AcceptClickListener(courseId, this))
        }
    }

    /**
     * Called once the course updates have been accepted
     */
    override fun onUpdatesAccepted() {
        // The accept event is logged only for onboarded users.
        if (presenter.isOnboarded()) {
            AppConstants.logEvent(requireContext(), "Updates accept")
        }

        // Refresh
        setupAcceptButton()

        // Fire Intent to refresh content
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("INTENT_FILTER_REFRESH_CONTENT"))
    }
}
