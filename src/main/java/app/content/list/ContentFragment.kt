/*
 * Shows a course folder's content list, or a single item in detail mode, and sends taps on items
 * to the video players, the PDF viewer, the test screens or the purchase flow. The companion
 * factories put the folder id, the course id and, for detail mode, a flag and a model into the
 * arguments. initViews reads them back, builds the adapter and starts the first load. The
 * presenter then calls showContentList or showErrorMessage, which switch between the no-content,
 * no-connection and top-video panels. The host's getAmount decides isFree, the lock checks and the
 * buy buttons, and screens started for a result come back through onActivityResult, which records
 * a purchase or reloads the list.
 */
package app.content.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.ui.common.jwplayer.JWPlayerActivity
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.nedstark.icsa.R
import app.base.BaseFragment
import app.deeplink2.AppConstants
import app.deeplink2.AppConstants.ContentType
import app.deeplink2.AppConstants.YesNo
import app.deeplink2.DateUtils
import app.deeplink2.ImageLoader
import app.deeplink2.YoutubeUtils
import app.deeplink2.VideoType
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.fragment_content.*
import java.util.Timer
import javax.inject.Inject

/**
 * Must be attached to a Context that implements ContentListener, because onAttach throws otherwise
 * and most methods dereference the listener with !!.
 */
class ContentFragment() : BaseFragment(), ContentListMvpView, ContentAdapter.ContentListener {
    /**
     * Non-null only between onAttach and onDestroy; it supplies the price and receives the
     * purchase, enrol and paid callbacks.
     */
    private var listener: ContentListener? = null
    private var adapter: ContentAdapter? = null
    /**
     * Read from the arguments in initViews and -1 in detail mode; loadContent dereferences it with
     * !!, so it must be read before any fetch.
     */
    private var folderId: Int? = null
    /**
     * -1 stands for no course, and loadContent then passes null to the presenter instead of the
     * id.
     */
    private var courseId: Int = -1
    /**
     * True only for newDetailInstance; it makes showContentList show just contentModel and makes
     * setupSearch hide the search bar.
     */
    private var isDetailView: Boolean = false
    /**
     * Only present in detail mode, where showContentList dereferences it with !!.
     */
    private var contentModel: ContentBaseModel? = null

    /**
     * Recomputed on every showContentList as getAmount() <= 0. When true, locked items still open
     * in openContentItem, openFile, openTestContent and showTopVideo, but openContent ignores it.
     */
    private var isFree = false

    private var searchQuery = ""
    var timer: Timer? = null
    /**
     * Any callbacks still queued on it are dropped in onDestroy.
     */
    val handler = Handler()

    @Inject
    lateinit var presenter: ContentListPresenter<ContentListMvpView>

    /**
     * The host activity implements this. getAmount is a price in hundredths of the rupee figure
     * shown, since every display divides it by 100.
     */
    interface ContentListener {
        fun purchaseContent(id: Int, contentModel: ContentBaseModel, amount: Long, name: String)
        fun onCoursePaid()
        fun getAmount(): Long
        fun onLoadStart()
        fun enrolContent(id: Int, amount: Long, courseId: Int, testName: String)
    }

    companion object ContentFragmentFactory {
        /**
         * List mode: the detail flag is left unset, so initViews reads it as false.
         */
        fun newInstance(folderId: Int, courseId: Int): ContentFragment {
            val args = Bundle()
            args.putInt("PARAM_FOLDER_ID", folderId)
            args.putInt("PARAM_COURSE_ID", courseId)
            val fragment = ContentFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Detail mode: the folder id is fixed at -1 and the model travels as a Serializable in the
         * arguments.
         */
        fun newDetailInstance(courseId: Int, contentModel: ContentBaseModel): ContentFragment {
            val args = Bundle()
            args.putBoolean("PARAM_IS_DETAIL_VIEW", true)
            args.putInt("PARAM_FOLDER_ID", -1)
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putBoolean("PARAM_IS_DETAIL_VIEW", true)
            args.putSerializable("PARAM_CONTENT_MODEL", contentModel)
            val fragment = ContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContentListener)
            listener = context
        else
            throw RuntimeException(context.toString() + " must implement ContentAdapter.ContentListener")
    }

    /**
     * bindViews also injects the presenter and attaches this view to it, so the presenter exists
     * once the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_content, container, false)

        bindViews(view)

        return view
    }

    /**
     * The view is detached and the listener cleared before super, so late presenter callbacks and
     * queued handler work have nothing to reach.
     */
    override fun onDestroy() {
        presenter.detachView()
        listener = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The request codes pair with starts in this file: 6009 is the payment screen, 69 and 70 are
     * the native and web test screens, and 71 is the JW player.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful payment must return the payment id extra, which is dereferenced with !!.
        // The amount falls back to 0, and both are handed to the presenter along with courseId.
        if (requestCode == 6009 && resultCode == Activity.RESULT_OK) {
            presenter.purchaseCourse(
                    courseId,
                    data!!.getStringExtra("PARAM_RAZORPAY_ID")!!,
                    data.getLongExtra("PARAM_AMOUNT", 0)
            )

        } else if (requestCode == 6008 && resultCode == Activity.RESULT_OK) {
            onPurchaseSuccess()
        } else if (requestCode == 69 || requestCode == 70) {
            loadContent(true)
        } else if (requestCode == 71) {
            loadContent(true)
        }
    }

    override fun onStopView() {
        // The swipe spinner is the only progress indicator, switched on by showProgressDialog and
        // off here.
        swipe_refresh_layout?.isRefreshing = false
    }

    override fun showProgressDialog() {
        swipe_refresh_layout?.isRefreshing = true
    }

    override fun onPurchaseSuccess() {
        listener!!.onCoursePaid()
        AppConstants.logEvent(context, "Course purchased")
    }

    fun reloadContent() {
        loadContent(true)
    }

    /**
     * The order matters: the views are bound first, the component then injects the presenter, and
     * only after that can attachView be called on it.
     */
    fun bindViews(view: View) {
        unbinder = ButterKnife.bind(this, view)

        component.inject(this)

        presenter.attachView(this)
    }

    override fun initViews(view: View) {
        // The arguments must exist, which every factory ensures. A missing key reads as 0 for the
        // ints and false for the detail flag.
        folderId = arguments!!.getInt("PARAM_FOLDER_ID")
        courseId = arguments!!.getInt("PARAM_COURSE_ID")
        isDetailView = arguments?.getBoolean("PARAM_IS_DETAIL_VIEW") ?: false
        val bundle = arguments
        if (bundle != null && bundle.containsKey("PARAM_CONTENT_MODEL"))
            contentModel = bundle.getSerializable("PARAM_CONTENT_MODEL") as ContentBaseModel

        // Nested scrolling is turned off so the list scrolls with nested_scroll_view, whose scroll
        // changes ScrollBottomListener observes.
        ViewCompat.setNestedScrollingEnabled(rv_content, false)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts empty and is filled by showContentList. hideAttempts follows whether
        // the user is onboarded.
        adapter = ContentAdapter(context!!, arrayListOf(), this, hideAttempts = presenter.isOnboarded(), courseId = courseId)
        rv_content.layoutManager = layoutManager
        rv_content.adapter = adapter

        nested_scroll_view.viewTreeObserver.addOnScrollChangedListener(ScrollBottomListener(this))

        swipe_refresh_layout.setOnRefreshListener(RefreshListener(this))

        // Called directly to trigger the first refresh load.
        onPermissionsGranted()

        if (presenter.isOnboarded())
            AppConstants.logEvent(context, "Content click tutor")
        else if (presenter.isNotificationEnabled())
            AppConstants.logEvent(context, "Content click student")

        layout_search.setOnClickListener(SearchToggleClickListener(this))
        // The timer is created before setupSearch attaches the search listeners.
        timer = Timer()
        setupSearch()

    }

    override fun onPermissionsGranted() {
        loadContent(true)
        setDataLoaded(true)
    }

    /**
     * Callbacks from views may arrive before injection, so nothing happens until the presenter is
     * set. A refresh empties the adapter and calls refreshList before fetching; if the adapter is
     * still null, that reset is skipped but the fetch still runs.
     */
    fun loadContent(isRefresh: Boolean) {
        // Views may call back before injection has happened
        if (::presenter.isInitialized) {
            if (isRefresh) {
                adapter?.let {
                    it.clearContent()
                    presenter.refreshList()
                }
            }

            // courseId -1 is sent as null, so the presenter fetches without a course.
            presenter.fetchContent(folderId!!, if (courseId != -1) courseId else null)
        }
    }

    /**
     * Called with each fetched batch. In list mode, items are appended to the adapter rather than
     * replacing it, and loadContent(true) is what clears it.
     */
    override fun showContentList(batchContent: GetBatchContentModel.BatchContentModel?) {
        isFree = listener!!.getAmount() <= 0

        if (!isDetailView) {
            batchContent!!.contentList?.let { adapter!!.addContent(it) }

            // The adapter count after appending decides the empty state. For example, after a
            // refresh cleared it, a batch with no items leaves the count at 0, so the no-content
            // panel shows and the early return also skips updatePurchaseButton.
            if (adapter!!.itemCount < 1) {
                ll_no_content.visibility = View.VISIBLE
                ll_top_video_view.visibility = View.GONE
                ll_no_connection.visibility = View.GONE
                return
            } else {
                ll_no_content.visibility = View.GONE
                ll_no_connection.visibility = View.GONE
                // The top video is hidden first, so it only reappears if this batch contains a
                // VIDEO item; the first one found is shown.
                ll_top_video_view.visibility = View.GONE

                for (item in batchContent.contentList.orEmpty())
                    if (item.type == ContentType.VIDEO.value) {
                        showTopVideo(item)
                        break
                    }
            }
        } else {
            // In detail mode the fetched list is ignored and the item from the arguments fills the
            // top panel.
            ll_no_content.visibility = View.GONE
            ll_top_video_view.visibility = View.VISIBLE
            ll_no_connection.visibility = View.GONE
            if (isDetailView) {
                showTopVideo(contentModel!!)
            }
        }

        updatePurchaseButton()
    }

    /**
     * Clears the list and shows only the no-connection panel carrying the presenter's message.
     */
    override fun showErrorMessage(message: String) {
        adapter?.clearContent()

        ll_top_video_view.visibility = View.GONE
        ll_no_content.visibility = View.GONE
        ll_no_connection.visibility = View.VISIBLE
        tv_no_connection_msg.text = message
    }

    fun addContentToCart(item: ContentBaseModel) {
        // item.name must be non-null. The amount passed is the course price from the host, not a
        // per-item price.
        listener!!.enrolContent(
                item.id,
                listener!!.getAmount(),
                courseId,
                item.name!!
        )
    }

    override fun openContentItem(item: ContentBaseModel) {
        // Checks run in order: lock, then threshold. With isFree false and locked YES, the buy
        // sheet opens; an unlocked item with empty thresholdText plays; a non-empty thresholdText
        // shows the restriction sheet instead.
        if (!isFree && item.locked == YesNo.YES.value)
            showBuySheet()
        else if (TextUtils.isEmpty(item.thresholdText)) {
            playVideo(item)
        } else
            showRestrictionSheet()
    }

    override fun openContent(item: ContentBaseModel) {
        // Unlike the other openers, the lock check here applies even when the course is free.
        if (item.locked == YesNo.YES.value)
            showBuySheet()
        else if (TextUtils.isEmpty(item.thresholdText))
            listener!!.purchaseContent(courseId, item, listener!!.getAmount(), item.name!!)
        else
            showRestrictionSheet()
    }

    override fun openFile(item: ContentBaseModel) {
        if (!isFree && item.locked == YesNo.YES.value)
            showBuySheet()
        else {
            if (presenter.isNotificationEnabled())
                AppConstants.logEvent(context, "File click student")
            startActivity(
                    Intent(context, PdfViewerActivity::class.java)
                            .putExtra(
                                    "PARAM_DOC_URL",
                                    item.url
                            )
            )
        }
    }

    override fun openTestContent(item: ContentBaseModel, openTest: Boolean) {
        // When openTest is true, the test opens at once and the lock check is skipped.
        if (openTest)
            openTest(item)
        else if (!isFree && item.locked == YesNo.YES.value)
            showBuySheet()
        else {
            // totalAttempts -1 opens the test until a score exists, then opens the stats.
            // Otherwise, with totalAttempts 3: remaining 1 gives 1 < 3, so onboarded users get the
            // test and others the stats; remaining 3 gives 3 < 3, false, so the test opens.
            if (item.totalAttempts == -1) {
                if (item.scoredMarks == null)
                    openTest(item)
                else
                    openTestStats(item)
            } else {
                if (item.numberOfAttemptsRemaining < item.totalAttempts) {
                    if (presenter.isOnboarded())
                        openTest(item)
                    else
                        openTestStats(item)
                } else
                    openTest(item)
            }
        }
    }

    /**
     * Targets are named by class-name strings. A native test starts with request 69 and a web test
     * with 70, and both lead to a list reload in onActivityResult.
     */
    private fun openTest(item: ContentBaseModel) {

        if (presenter.isNotificationEnabled())
            AppConstants.logEvent(context, "Test attempted OB")
        if (item.isTestNative == YesNo.YES.value) {
            startActivityForResult(Intent().setClassName(requireContext(), "co.valmera.app.ui.student.cms.instructions.InstructionsActivity")
                    .putExtra("PARAM_TEST_ID", item.testId)
                    .putExtra("PARAM_CMS_ACT", item.cmsAccessToken), 69)
        } else {
            startActivityForResult(Intent().setClassName(requireContext(), "co.valmera.app.ui.student.cms.web.CMSWebviewActivity")
                    .putExtra("PARAM_CMS_URL", item.testUrl), 70)
        }
    }

    /**
     * Started without a result, so returning from the stats screen does not reload the list.
     */
    private fun openTestStats(item: ContentBaseModel) {
        startActivity(Intent().setClassName(requireContext(), "co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity")
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_BATCH_TEST_ID", item.testId)
                .putExtra("PARAM_CONTENT_ID", item.id)
                .putExtra("PARAM_TEST_NAME", item.name)
                .putExtra("PARAM_NO_OF_ATTEMPTS", item.numberOfAttemptsRemaining))
    }

    fun playVideo(item: ContentBaseModel) {
        listener?.onLoadStart()
        // A limit counts as active only when it is non-null and not -1, so a missing value and -1
        // both mean no limit.
        val isCountRestricted = item.videoMaxCount != null && item.videoMaxCount != -1
        val isDurationRestricted = item.videoMaxDuration != null && item.videoMaxDuration != -1L
        if (presenter.isOnboarded())
            AppConstants.logEvent(context, "Video Clicked")
        else AppConstants.logEvent(context, "Video Clicked")

        if (presenter.isNotificationEnabled())
            AppConstants.logEvent(context, "Video play student")

        // YouTube videos get only the id extracted from the URL; every other type goes to the JW
        // player with the full set of extras.
        if (item.videoType.equals(VideoType.YOUTUBE.type)) {
            startActivity(Intent(context, PlayVideoActivity::class.java)
                    .putExtra("param_video_id", YoutubeUtils.getYoutubeId(item.url))
            )
        } else {
            val intent = Intent(context, JWPlayerActivity::class.java)
                    .putExtra("PARAM_KEY", item.vidKey)
                    .putExtra("PARAM_TITLE", item.name)
                    .putExtra("PARAM_DESC", item.description)
                    .putExtra("PARAM_THUMBNAIL", item.thumbnailUrl)
                    .putExtra("PARAM_WATERMARK_LOGO", item.watermarkUrl)
                    .putExtra("PARAM_CONTENT_ID", item.id)
                    .putExtra("PARAM_CONTENT_TYPE", item.type)
                    .putExtra("PARAM_COURSE_ID", courseId)
                    .putExtra("PARAM_IS_COUNT_RESTRICTED", isCountRestricted)
                    .putExtra("PARAM_IS_DURATION_RESTRICTED", isDurationRestricted)
                    .putExtra("PARAM_LAST_SEEK", item.lastSeek)
                    .putExtra("PARAM_RESTRICT_DURATION", item.videoDurationAvailable)
            // The URL extra is added only when non-empty, so the player gets no PARAM_URL key at
            // all otherwise.
            if (!TextUtils.isEmpty(item.url))
                intent.putExtra("PARAM_URL", item.url)
            startActivityForResult(intent, 71)
        }
    }

    /**
     * Fills the top panel from one item. It is called once per batch in list mode and once with
     * contentModel in detail mode.
     */
    private fun showTopVideo(item: ContentBaseModel) {
        ll_top_video_view.visibility = View.VISIBLE
        ImageLoader.loadImage(
                iv_thumbnail,
                item.thumbnailUrl,
                R.drawable.course_placeholder
        )
        tv_title.text = item.name
        tv_description.text = item.description

        if (TextUtils.isEmpty(item.description))
            tv_description.visibility = View.GONE
        else
            tv_description.visibility = View.VISIBLE

        // Read More appears only when the description view reports a trimmed length shorter than
        // the original.
        if (tv_description.trimLength < tv_description.originalLength)
            tv_read_more.visibility = View.VISIBLE
        else tv_read_more.visibility = View.GONE

        // Detail mode shows the whole description, and the toggle is made INVISIBLE so it still
        // takes up its space.
        if (isDetailView) {
            tv_description.expand()
            tv_read_more.visibility = View.INVISIBLE
        } else {
            if (tv_description.isCollapsed)
                tv_read_more.text = "Read More"
            else
                tv_read_more.text = "Read Less"

            tv_read_more.setOnClickListener(ReadMoreClickListener(this))
        }

        // Playing is allowed when the course is free or the item is unlocked; otherwise the same
        // button becomes a buy action.
        if (isFree || item.locked == YesNo.NO.value) {
            iv_play.visibility = View.VISIBLE
            tv_play_buy.text = "Play Video"
            ll_play_buy.setOnClickListener(ThresholdClickListener(this, item))
        } else {
            iv_play.visibility = View.GONE
            tv_play_buy.text = "Buy Course"
            ll_play_buy.setOnClickListener(ErrorRetryClickListener(this))
        }

        // Every restriction widget is reset first, because the panel is reused across calls and a
        // previous item's badges would otherwise stay visible.
        ll_views_remaining.visibility = View.GONE
        ll_duration_remaining.visibility = View.GONE
        tv_threshold.visibility = View.GONE
        pb_view_progress.visibility = View.GONE

        // Threshold text takes priority, and the view-count and duration badges only appear when
        // it is empty.
        if (!TextUtils.isEmpty(item.thresholdText)) {
            tv_threshold.visibility = View.VISIBLE
            tv_threshold.text = item.thresholdText

            if (!TextUtils.isEmpty(item.thresholdColor)) {
                // parseColor throws on a null, empty or malformed color. Here the text keeps its
                // current color, while the badges below fall back to #E5E5E5.
                try {
                    tv_threshold.setTextColor(Color.parseColor(item.thresholdColor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // The badge needs both an active limit (not null, not -1) and non-empty label text.
            if (item.videoMaxCount != null
                    && item.videoMaxCount != -1
                    && !TextUtils.isEmpty(item.videoCountKey)) {
                ll_views_remaining.visibility = View.VISIBLE

                tv_views_remaining.text = item.videoCountKey

                try {
                    tv_views_remaining.setTextColor(Color.parseColor(item.videoCountColor))
                } catch (e: Exception) {
                    tv_views_remaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }

            if (item.videoMaxDuration != null
                    && item.videoMaxDuration != -1L
                    && !TextUtils.isEmpty(item.videoDurationKey)) {
                ll_duration_remaining.visibility = View.VISIBLE

                tv_duration_remaining.text = item.videoDurationKey

                try {
                    tv_duration_remaining.setTextColor(Color.parseColor(item.videoDurationColor))
                } catch (e: Exception) {
                    tv_duration_remaining.setTextColor(Color.parseColor("#E5E5E5"))
                    e.printStackTrace()
                }
            }
        }

        // Progress is seek as a share of duration, with both taken as milliseconds. For example,
        // seek 30000 with duration 120000 gives 25; a seek of 0 or one at or past the end shows no
        // bar.
        val lastSeek = item.lastSeek
        if (lastSeek != null) {
            val seek = lastSeek
            val duration = DateUtils.durationToMillis(item.duration)

            if (seek >= 1 && duration > seek) {
                pb_view_progress.visibility = View.VISIBLE
                pb_view_progress.progress = (seek.toFloat() / duration * 100).toInt()
            }
        }
    }

    fun openPaymentScreen() {
        AppConstants.logEvent(context, "Buy now click student")
        val intent = Intent(context, CommonOnlinePayActivity::class.java)
        // The course id is sent as a string labelled courseId, and request 6009 routes the payment
        // result back to purchaseCourse.
        startActivityForResult(intent.putExtra("PARAM_AMOUNT", listener!!.getAmount())
                .putExtra("PARAM_ID", courseId.toString())
                .putExtra("PARAM_ID_LABEL", "courseId"), 6009)
    }

    fun showBuySheet() {
        val bottomSheet = BottomSheetDialog(context!!)
        val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val buy: Button = sheetView.findViewById(R.id.btn_purchase)
        val goBack: View = sheetView.findViewById(R.id.btn_go_back)

        // %.0f rounds to whole rupees, so 49900 shows as 499, while updatePurchaseButton uses %.2f
        // and shows 499.00.
        val amount = listener!!.getAmount().toDouble()
        buy.text = String.format(
            "Buy now for %s%.0f/-",
            getString(R.string.rupee_symbol),
            amount / 100
        )
        buy.setOnClickListener(RetryClickListener(this))
        goBack.setOnClickListener(DialogDismissClickListener(bottomSheet))

        bottomSheet.setContentView(sheetView)
        bottomSheet.show()
    }

    /**
     * Reuses the buy layout: the go-back button is hidden and the main button, labelled done, is
     * wired to a dismiss listener.
     */
    fun showRestrictionSheet() {
        val bottomSheet = BottomSheetDialog(context!!)
        val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val buy: Button = sheetView.findViewById(R.id.btn_purchase)
        val goBack: View = sheetView.findViewById(R.id.btn_go_back)
        val heading: TextView = sheetView.findViewById(R.id.title_tv)
        val description: TextView = sheetView.findViewById(R.id.description_tv)

        heading.text = resources.getString(R.string.video_restriction_title)
        description.text = resources.getString(R.string.video_restriction_text)
        goBack.visibility = View.GONE
        buy.text = resources.getString(R.string.done)
        buy.setOnClickListener(SecondDialogDismissClickListener(bottomSheet))

        bottomSheet.setContentView(sheetView)
        bottomSheet.show()
    }

    fun updatePurchaseButton() {
        // The bar is shown only for a positive amount, so a free course never shows a purchase
        // button.
        if (listener!!.getAmount() > 0) {
            ll_purchase.visibility = View.VISIBLE
            btn_purchase.text = String.format(
                "Buy now for %s%.2f/-",
                getString(R.string.rupee_symbol),
                listener!!.getAmount().toDouble() / 100
            )
            btn_purchase.setOnClickListener(ReloadClickListener(this))
        } else ll_purchase.visibility = View.GONE
    }

    private fun setupSearch() {
        // Detail mode has no list to search, so the whole search layout is hidden.
        if (isDetailView)
            layout_search.visibility = View.GONE
        else {
            // search_plate is the SearchView's internal query area, and its background is set to
            // white.
            search_view.findViewById<View>(R.id.search_plate)
                .setBackgroundColor(resources.getColor(R.color.white))
            search_view.setOnSearchClickListener(SearchHideClickListener(this))

            search_view.setOnCloseListener(SearchCloseListener(this))

            search_view.setOnQueryTextListener(SearchQueryListener(this))
        }
    }
}
