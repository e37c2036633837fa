/*
 * Builds the course screen from tab settings and turns the active tabs into ViewPager pages in
 * showSoldaNix. With a batch code, the batch presenter fetches the settings; otherwise the main
 * presenter fetches them by course id. The pages call back through the listener interfaces: the
 * overview reports its readiness, the course name and the amount to pay, and other callbacks open
 * folders or a payment screen. Purchases, additions and a refresh broadcast reload every page.
 * amount and loadedAt are stored here for the pages to read through getAmount and getLastSyncTime.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.batch.presenter.BatchDetailsContract
import app.batch.presenter.BatchDetailsView
import app.content.list.ContentFragment
import app.courseoverview.presenter.CourseUpdatesFragment
import app.courseoverview.ui.OnlineOverviewFragment
import app.payment.tabs.TabPagerAdapter
import co.nedstark.icsa.R
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineDrasaVexActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import videostore.soldanix.CloseActivityClickListener
import videostore.soldanix.DismissClickListener
import videostore.soldanix.FilterClickListener
import videostore.soldanix.SoldaNixComparator
import videostore.soldanix.SoldaNixMvpPresenter
import videostore.soldanix.SoldaNixMvpView
import videostore.soldanix.SoldaNixPageChangeListener

/**
 * A course of the store, or an online batch (by its code: the course it sells): its tabs (overview,
 * content, updates) in the order its owner set, the course's folders opened over them, and sharing the course.
 */
class OnlineBatchDetailActivity : BaseActivity(), SoldaNixMvpView, BatchDetailsView, OnlineOverviewFragment.OverviewListener,
        ContentFragment.ContentListener, CourseUpdatesFragment.FragmentListener {

    lateinit var presenter: SoldaNixMvpPresenter<SoldaNixMvpView>
    lateinit var batchPresenter: BatchDetailsContract<BatchDetailsView>

    var pagerAdapter: TabPagerAdapter? = null
    var overviewFragment: OnlineOverviewFragment? = null
    private lateinit var viewPager: ViewPager
    private lateinit var toolbar: Toolbar
    /**
     * Stays -1 when the intent has no id, and is replaced by the id in fetched settings whenever
     * they carry one.
     */
    private var courseId = -1
    private var courseName: String? = null
    /**
     * The amount handed to pages through getAmount; it is set to 0 once a purchase or payment is
     * reported.
     */
    private var amount = 0L
    /**
     * When the tabs were last built, in epoch milliseconds; it is 0 before the first load.
     */
    private var loadedAt = 0L
    var isHomeworkTab = false
        private set

    /**
     * Accepted updates change the course's content: it is shown again.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        // Fires for the local INTENT_FILTER_REFRESH_CONTENT broadcast that is registered in
        // onCreate.
        override fun onReceive(context: Context, intent: Intent) = reloadCourse()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_batch_detail)
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        // Falls back to the batch name when no course name is passed.
        courseName = intent.getStringExtra("PARAM_COURSE_NAME") ?: intent.getStringExtra("PARAM_BATCH_NAME")
        // Read as an Int and widened, so a price passed as a Long extra reads as the default 0.
        amount = intent.getIntExtra("PARAM_AMOUNT", 0).toLong()
        toolbar = findViewById(R.id.toolbar)
        toolbar.title = courseName
        viewPager = findViewById(R.id.view_pager)
        findViewById<View>(R.id.tv_share).setOnClickListener { showShareSheet() }
        // Must run before presenter is used below, because reading an unset lateinit throws.
        activityComponent.inject(this)
        // a tutor's online batch (the batch lists hand on its code) opens its settings
        intent.getStringExtra("PARAM_BATCH_CODE")?.takeIf { presenter.isOnboarded() }?.let { code ->
            toolbar.menu.add(R.string.settings).setOnMenuItemClickListener {
                // Returning true marks the menu click as handled.
                startActivity(OnlineDrasaVexActivity.getIntent(this, code, courseName)); true
            }
        }
        presenter.attachView(this)
        batchPresenter.attachView(this)
        // A batch code sends the request to the batch presenter; without one, the course id is
        // used, so a missing id fetches for -1. Both paths end in showSoldaNix.
        intent.getStringExtra("PARAM_BATCH_CODE")?.let { batchPresenter.fetchTabSettings(it) } ?: presenter.fetchOnlineCourses(courseId)
        // Registered after the presenters attach, and unregistered in onDestroy so the receiver
        // does not outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, IntentFilter("INTENT_FILTER_REFRESH_CONTENT"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        presenter.detachView()
        batchPresenter.detachView()
        super.onDestroy()
    }

    fun getCourseId(): Int = courseId

    fun getCourseName(): String? = courseName

    fun setHomeworkTab(isHomeworkTab: Boolean) {
        this.isHomeworkTab = isHomeworkTab
    }

    /**
     * Batch settings take the same path as course settings.
     */
    override fun showTabSettings(soldaNixOrderSettings: SoldaNixOrderSettings) = showSoldaNix(soldaNixOrderSettings)

    /**
     * The course's active tabs, in their order; a course with none can only be closed.
     */
    override fun showSoldaNix(soldaNixOrderSettings: SoldaNixOrderSettings) {
        // A course id in the settings overrides the one from the intent, so the pages built below
        // use it.
        soldaNixOrderSettings.soldaNixBaseModel?.courseId?.let { courseId = it }
        loadedAt = System.currentTimeMillis()
        // Only tabs with isActive equal to 1 stay, ordered by SoldaNixComparator. A null model or
        // null tabs gives an empty list, which leads to the unavailable sheet.
        val tabs = soldaNixOrderSettings.soldaNixBaseModel?.tabs.orEmpty()
                .filter { it.isActive == 1 }.sortedWith(SoldaNixComparator.instance)
        val adapter = TabPagerAdapter(supportFragmentManager)
        for (tab in tabs) {
            // Unknown keys produce no page. Only the overview page is kept in overviewFragment,
            // for onOverviewReady.
            when (tab.key) {
                "OVERVIEW" -> OnlineOverviewFragment.newInstance(courseId, true).also { overviewFragment = it }
                "CONTENT" -> ContentFragment.newInstance(-1, courseId)
                "UPDATES" -> CourseUpdatesFragment.newInstance(courseId, courseName ?: "")
                else -> null
            }?.let { adapter.addFragment(it, tab.label ?: "") }
        }
        pagerAdapter = adapter
        viewPager.adapter = adapter
        // Keeps every page alive, so reloadCourse can reach pages that are off screen; with three
        // tabs, the limit is 3.
        viewPager.offscreenPageLimit = adapter.count
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(SoldaNixPageChangeListener(this))
        // With no page to show, a sheet that cannot be cancelled offers only a button whose
        // listener holds the dialog and this activity.
        if (adapter.count == 0) {
            val dialog = BottomSheetDialog(this)
            val sheet = layoutInflater.inflate(R.layout.layout_bottom_sheet_course_unavailable, null)
            sheet.findViewById<View>(R.id.btn_done).setOnClickListener(CloseActivityClickListener(this, dialog))
            dialog.setContentView(sheet)
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    private fun showShareSheet() {
        val dialog = BottomSheetDialog(this)
        val sheet = layoutInflater.inflate(R.layout.layout_bottom_sheet_share_course, null)
        // The two share rows differ only in the tag passed to FilterClickListener.
        sheet.findViewById<TextView>(R.id.tv_share_whatsapp).setOnClickListener(FilterClickListener(this, "whatsapp"))
        sheet.findViewById<TextView>(R.id.tv_share_other).setOnClickListener(FilterClickListener(this, "default"))
        sheet.findViewById<View>(R.id.tv_cancel).setOnClickListener(DismissClickListener(dialog))
        dialog.setContentView(sheet)
        dialog.show()
    }

    /**
     * Opens a folder of the course over its tabs; back returns to the tabs.
     */
    private fun openFolder(folderId: Int) {
        // add keeps the tab pages alive beneath the folder, and each call stacks one more folder
        // on the back stack.
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_folder, ContentFragment.newInstance(folderId, courseId))
                .addToBackStack(null)
                .commit()
    }

    /**
     * After a purchase or an addition to the library, the overview and the content show what the
     * user may now open.
     */
    private fun reloadCourse() {
        // The count is read through a safe call, so with no adapter yet the loop runs zero times
        // and the !! below is never reached.
        for (i in 0 until (pagerAdapter?.count ?: 0)) {
            // Pages of any other type, such as updates, are not reloaded.
            when (val page = pagerAdapter!!.getItem(i)) {
                is OnlineOverviewFragment -> page.onPermissionsGranted()
                is ContentFragment -> page.reloadContent()
            }
        }
    }

    /**
     * The overview's view is ready: it loads whether it is shown or not, since the share, the
     * price the content asks and the course's name come from it.
     */
    override fun onOverviewReady() {
        findViewById<View>(R.id.tv_share).visibility = View.VISIBLE
        // overviewFragment is null when no OVERVIEW tab is active, and then the call is skipped.
        overviewFragment?.onPermissionsGranted()
    }

    override fun onCourseSelected() {
        for (i in 0 until (pagerAdapter?.count ?: 0)) {
            // There is no break, so with several content pages the last one wins: content pages at
            // 1 and 3 select 3.
            if (pagerAdapter!!.getItem(i) is ContentFragment) viewPager.currentItem = i
        }
    }

    override fun onCourseNameShown(courseName: String) {
        this.courseName = courseName
        toolbar.title = courseName
    }

    override fun onPayNow(totalPayableAmount: Long) {
        // Stored for getAmount.
        amount = totalPayableAmount
    }

    override fun onAddToCourseClicked() = reloadCourse()

    override fun onCoursePurchasedNotify() {
        // Zeroed before the reload, so pages that read getAmount during it see 0.
        amount = 0
        reloadCourse()
    }

    /**
     * Opens the content's id as a folder over the tabs.
     */
    override fun purchaseContent(id: Int, contentModel: ContentBaseModel, amount: Long, name: String) = openFolder(contentModel.id)

    override fun onCoursePaid() {
        amount = 0
        reloadCourse()
    }

    override fun getAmount(): Long = amount

    override fun onLoadStart() {
    }

    /**
     * Acts only when the page on screen is a content page; otherwise the call does nothing.
     */
    override fun enrolContent(id: Int, amount: Long, courseId: Int, testName: String) {
        (pagerAdapter?.getItem(viewPager.currentItem) as? ContentFragment)?.openPaymentScreen()
    }

    override fun onContentAccepted(contentId: Int, lastSyncTime: Long, courseId: Int, courseName: String) = openFolder(contentId)

    /**
     * The time of the last tab load, or 0 before any load.
     */
    override fun getLastSyncTime(): Long = loadedAt
}
