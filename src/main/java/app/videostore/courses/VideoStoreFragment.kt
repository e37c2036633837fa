/*
 * Hosts the course store screen: a tab strip and pager of CoursesTabFragment pages, a search box,
 * two help-video buttons and an optional survey prompt. It injects and attaches its presenter in
 * onCreateView, and the presenter calls back into showTabs, showError and showSurvey through
 * CoursesTabMvpView. showTabs builds the pager through setupTabs, which also wires the search
 * listeners; those listeners send query text back into searchCourses for the current page.
 * Help-video data chosen in bindHelpVideos is kept in fields that the click listeners read, and
 * the survey JSON keys here are read by SurveyCheckTask.
 */
package app.videostore.courses

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseFragment
import app.deeplink2.AppConstants
import app.deeplink2.ErrorLogger
import app.payment.tabs.TabPagerAdapter
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.videostore.storetabs.TabModel
import app.courses.tab.CoursesTabFragment
import co.nedstark.icsa.R
import com.survicate.surveys.Survicate
import kotlinx.android.synthetic.main.fragment_video_store.*
import org.json.JSONObject
import survey.link.LinkBuilder
import javax.inject.Inject

class VideoStoreFragment : BaseFragment(), CoursesTabMvpView {
    @Inject
    lateinit var presenter: CoursesMvpPresenter<CoursesTabMvpView>

    /**
     * Null until setupTabs runs; searchCourses copes with that through its safe calls.
     */
    internal var pagerAdapter: TabPagerAdapter? = null
    private var tabCategoryId: String? = null
    private var searchLayout: LinearLayout? = null

    /**
     * Set by bindHelpVideos and read by CenterHelpClickListener and BottomHelpClickListener on
     * click.
     */
    internal var centerHelpVideo: HelpVideoData? = null
    internal var bottomHelpVideo: HelpVideoData? = null

    /**
     * Keys read by SurveyCheckTask from the survey status response.
     */
    internal val surveyStatusKey = "survey_status"
    internal val htmlKey = "html"
    internal val collectorClosedKey = "collector_closed"

    companion object {
        fun newInstance(): VideoStoreFragment {
            val args = Bundle()
            val fragment = VideoStoreFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The tab id stored here is read in setupTabs to choose which tab opens first.
         */
        fun newInstance(tabCategoryId: String): VideoStoreFragment {
            val args = Bundle()
            args.putString("PARAM_TAB_ID", tabCategoryId)
            val fragment = VideoStoreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Injection and presenter attachment happen here, so the presenter exists from this point on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_store, container, false)
        injectAndAttach(view)
        return view
    }

    override fun onPermissionsGranted() {
        Survicate.invokeEvent("SCREEN_STORE")
        // The presenter is lateinit and only injected in onCreateView; this guard skips fetching
        // if that has not yet happened.
        if (::presenter.isInitialized) {
            presenter.fetchTabs()
            setDataLoaded(true)
        }
    }

    override fun onDestroyView() {
        // The view is detached before the superclass tears down its views, so the presenter stops
        // calling back into them.
        presenter.detachView()
        super.onDestroyView()
    }

    fun onSearchClicked() {
        // Only a collapsed search view is expanded; an open one is left alone.
        if (search_view.isIconified) {
            tv_search.visibility = View.GONE
            search_view.isIconified = false
        }
    }

    /**
     * Only the page now shown in the pager is searched, and only when it is a CoursesTabFragment;
     * any exception is logged, not thrown.
     */
    fun searchCourses(query: String) {
        try {
            val position: Int = view_pager_video_store.currentItem
            if (pagerAdapter?.getItem(position) is CoursesTabFragment) {
                val fragment = pagerAdapter?.getItem(position) as CoursesTabFragment
                fragment.search(query)
            }
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
    }

    /**
     * Shows the no-connection panel with the message and hides content, tabs and pager.
     */
    override fun showError(message: String) {
        ll_no_connection.visibility = View.VISIBLE
        tv_no_connection_msg.text = message
        ll_no_content.visibility = View.GONE
        tab_layout_video_store.visibility = View.GONE
        view_pager_video_store.visibility = View.GONE
    }

    override fun showSurvey(hash: String) {
        // The trim drops spaces and control characters, so a blank hash is skipped; surveys also
        // need API 21 or higher and a key the presenter accepts.
        if (hash.trim { it <= ' ' }.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (presenter.isValidKey(hash)) {
                fetchSurveyStatus(hash)
            }
        }
    }

    fun injectAndAttach(view: View) {
        component.inject(this)
        presenter.attachView(this)
    }

    override fun initViews(view: View) {
        searchLayout = view.findViewById<LinearLayout>(R.id.layout_search)
        searchLayout?.setOnClickListener { onSearchClicked() }
        bindHelpVideos()
    }

    /**
     * The built link goes both into the task's constructor and into execute, and the raw hash is
     * kept for the survey activity.
     */
    fun fetchSurveyStatus(hash: String) {
        val url = LinkBuilder.buildLink(hash, buildUserInfoJson())
        SurveyCheckTask(this, url, hash).execute(url)
    }

    // Each field is added on its own; a failure only skips that field.
    fun buildUserInfoJson(): JSONObject {
        // A failing presenter leaves userModel null, so every later field that needs it fails and
        // is skipped.
        var userModel: UserBaseModel? = null
        try {
            userModel = presenter.userModel
        } catch (e: Exception) { e.printStackTrace() }

        val jsonObject = JSONObject()

        try {
            jsonObject.put("userId", userModel!!.id.toString())
        } catch (e: Exception) { e.printStackTrace() }

        try {
            jsonObject.put("email", userModel!!.email.toString())
        } catch (e: Exception) { e.printStackTrace() }

        try {
            jsonObject.put("orgCode", presenter.organizationData.orgCode)
        } catch (e: Exception) { e.printStackTrace() }

        try {
            jsonObject.put("orgId", presenter.organizationData.orgId.toString())
        } catch (e: Exception) { e.printStackTrace() }

        try {
            // Sent as the string "1" or "0".
            jsonObject.put("isTutorPremium", (if (presenter.isPremium) 1 else 0).toString())
        } catch (e: Exception) { e.printStackTrace() }

        try {
            // Type 1 maps to STUDENT, 2 to PARENT and any other value to TUTOR.
            val userType = when (userModel!!.type) {
                1 -> "STUDENT"
                2 -> "PARENT"
                else -> "TUTOR"
            }
            jsonObject.put("userType", userType)
        } catch (e: Exception) { e.printStackTrace() }

        try {
            val mobile = userModel!!.mobile
            // Drops the first three characters of the mobile number
            jsonObject.put("phoneNo", (mobile as String).substring(3))
        } catch (e: Exception) { e.printStackTrace() }

        return jsonObject
    }

    override fun showTabs(tabs: ArrayList<TabModel>?) {
        // Any non-empty list shows tabs and pager; null or empty shows the no-content panel
        // instead.
        if (tabs != null && tabs.size >= 1) {
            ll_no_content.visibility = View.GONE
            ll_no_connection.visibility = View.GONE
            tab_layout_video_store.visibility = View.VISIBLE
            view_pager_video_store.visibility = View.VISIBLE

            setupTabs(tabs)
        } else {
            ll_no_content.visibility = View.VISIBLE
            ll_no_connection.visibility = View.GONE
            tab_layout_video_store.visibility = View.GONE
            view_pager_video_store.visibility = View.GONE
        }
        // Courses are fetched in both cases, even when there are no tabs.
        presenter.fetchCourses(activity)
    }

    fun bindHelpVideos() {
        // A null list leaves both help panels and their click listeners untouched.
        val helpVideos: ArrayList<HelpVideoData>? = presenter.getHelpVideos()
        if (helpVideos != null) {
            // When several entries share a type, the last one wins.
            for (helpVideoData in helpVideos) {
                if (helpVideoData != null && helpVideoData.type == AppConstants.HelpVideoType.STORE_BOTTOM.value)
                    bottomHelpVideo = helpVideoData
                if (helpVideoData.type == AppConstants.HelpVideoType.STORE_CENTER.value)
                    centerHelpVideo = helpVideoData
            }

            if (bottomHelpVideo != null) {
                // A help panel shows only when its video exists and the user is onboarded;
                // otherwise it is hidden.
                if (presenter.isOnboarded) {
                    ll_help_videos.visibility = View.VISIBLE
                    ll_help_videos.findViewById<TextView>(R.id.tv_help_text).text = bottomHelpVideo?.buttonText
                } else {
                    ll_help_videos.visibility = View.GONE
                }
            } else {
                ll_help_videos.visibility = View.GONE
            }

            if (centerHelpVideo != null) {
                if (presenter.isOnboarded) {
                    ll_help_videos_center.visibility = View.VISIBLE
                    ll_help_videos_center.findViewById<TextView>(R.id.tv_help_text).text = centerHelpVideo?.buttonText
                } else {
                    ll_help_videos_center.visibility = View.GONE
                }
            } else {
                ll_help_videos_center.visibility = View.GONE
            }

            // Listeners are set even on hidden panels; each one checks its video field again on
            // click.
            ll_help_videos_center.setOnClickListener(CenterHelpClickListener(this))
            ll_help_videos.setOnClickListener(BottomHelpClickListener(this))
        }
    }

    fun setupTabs(tabs: ArrayList<TabModel>) {
        // A new adapter is built each time tabs arrive, replacing any earlier one.
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        tabCategoryId = arguments?.getString("PARAM_TAB_ID")
        for (tabModel in tabs) {
            // Reuses a CoursesTabFragment that the child fragment manager already holds for this
            // tab's slot, else creates a new one.
            val existingFragment = TabPagerAdapter.findFragment(childFragmentManager, view_pager_video_store.id, pagerAdapter!!.indexOfTitle(tabModel.tabName)) as CoursesTabFragment?
            val fragment = existingFragment ?: CoursesTabFragment.newInstance(tabModel)
            pagerAdapter!!.addFragment(fragment, tabModel.tabName)
        }
        view_pager_video_store.adapter = pagerAdapter
        // Keeping every page alive means no tab is destroyed when the user swipes away from it.
        view_pager_video_store.offscreenPageLimit = pagerAdapter!!.count
        tab_layout_video_store.setupWithViewPager(view_pager_video_store)
        view_pager_video_store.addOnPageChangeListener(TabPageChangeListener(this, tabs))
        // Search listeners are wired only once tabs exist, since searchCourses needs the pager
        // adapter.
        setupSearchView()
        for ((i, tab) in tabs.withIndex()) {
            // Case-sensitive match against the id from newInstance; if several tabs match, the
            // last one stays selected.
            if (tab.tabCategory.equals(tabCategoryId, false)) {
                view_pager_video_store.currentItem = i
            }
        }
    }

    fun setupSearchView() {
        // Paints the inner search plate white.
        val searchPlate = search_view.findViewById<View>(R.id.search_plate) as View
        searchPlate.setBackgroundColor(resources.getColor(R.color.white))
        search_view.setOnSearchClickListener(SearchClickListener(this))

        search_view.setOnCloseListener(SearchCloseListener(this))

        search_view.setOnQueryTextListener(SearchQueryListener(this))
    }
}
