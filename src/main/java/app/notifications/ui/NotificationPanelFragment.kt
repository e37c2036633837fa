/*
 * Shows one tab of notifications, either SENT, RECEIVED or SCHEDULED, chosen by the type stored in
 * its arguments. The presenter is injected and attached when the view is created. initViews then
 * fills the empty state for the type, sets up the help video row, the list, and the scroll and
 * refresh listeners, and asks for the first page. The presenter reports back through
 * showNotifications, showError, showProgressDialog and onStopView, and each response's unread
 * count is passed on to the host activity. A tapped item either opens a detail screen whose OK
 * result reloads the list, or, for received items, marks the item read, reloads it a second later
 * and follows its deeplink.
 */
package app.notifications.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.ScreenAnalytics
import app.base.BaseFragment
import app.deeplink2.AppConstants.HelpVideoType
import app.deeplink2.DeeplinkRouter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity
import co.nedstark.icsa.R
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import javax.inject.Inject

class NotificationPanelFragment : BaseFragment(), NotificationMvpView,
        NotificationListAdapter.OnNotificationClickListener {

    /**
     * Read from the arguments in initViews and compared against the upper-case type names.
     * RefreshRunnable and onActivityResult reuse it for reloads.
     */
    var viewType: String? = null
    private var adapter: NotificationListAdapter? = null
    /**
     * Changes only when a non-empty page arrives, so an empty page keeps the previous count.
     */
    var unreadCount: Int = 0
    /**
     * Read by HelpVideoClickListener. It is assigned only when a matching video is found, so a
     * later update with no match leaves the old value in place.
     */
    var helpVideo: HelpVideoData? = null
    @Inject
    lateinit var presenter: NotificationMvpPresenter<NotificationMvpView>

    /**
     * Set in onAttach. Every response's unread count is sent to it.
     */
    private var listener: NotificationPanelListener? = null

    /**
     * Stops the refresh spinner. The view check makes this a no-op once the view is gone, where
     * requireView would throw.
     */
    override fun onStopView() {
        if (view?.findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout) != null) {
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).isRefreshing = false
            }
        }
    }

    /**
     * Starts the spinner only if it is not already running, and does nothing when there is no
     * view.
     */
    override fun showProgressDialog() {
        if (view?.findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout) != null) {
            if (!requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).isRefreshing = true
            }
        }
    }

    /**
     * Must be implemented by the host activity, or onAttach throws.
     */
    interface NotificationPanelListener {
        fun onUnreadCountChanged(readCount: Int?)
    }

    companion object {
        /**
         * Stores the type under the key initViews reads. initViews dereferences the arguments with
         * !!, so a fragment created without them fails there.
         */
        fun newInstance(type: String): NotificationPanelFragment {
            val fragment = NotificationPanelFragment()
            val args = Bundle()
            args.putString("PARAM_TYPE_VIEW", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 101 is the request code used when opening the detail screen. A RESULT_OK reloads with
     * refresh on, so the adapter is cleared before the new page is added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            presenter.loadNotifications(true, viewType)
        }
    }

    /**
     * Any host that does not implement NotificationPanelListener makes the attach fail with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(context is NotificationPanelListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The empty state starts hidden and is shown later by updateEmptyState or showError. A type
     * other than the three known ones leaves the empty-state image and texts unset.
     */
    override fun initViews(view: View) {
        requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.GONE

        viewType = arguments!!.getString("PARAM_TYPE_VIEW")
        when (viewType) {
            "SENT" -> {
                requireView().findViewById<ImageView>(R.id.iv_empty).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_paper_plane))
                requireView().findViewById<TextView>(R.id.tv_empty_title).text = context?.getText(R.string.notification_empty_title_SENT)
                requireView().findViewById<TextView>(R.id.tv_empty_description).text = context?.getText(R.string.notification_empty_text_SENT)
            }
            "RECEIVED" -> {
                requireView().findViewById<ImageView>(R.id.iv_empty).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_alarm))
                requireView().findViewById<TextView>(R.id.tv_empty_title).text = context?.getText(R.string.notification_empty_title_RECEIVED)
                requireView().findViewById<TextView>(R.id.tv_empty_description).text = context?.getText(R.string.notification_empty_text_RECEIVED)
                requireView().findViewById<TextView>(R.id.text_notification_count).text = context?.getText(R.string.no_new_notifications_string)
                // Only the RECEIVED tab sets up the count text and the mark-as-read button.
                requireView().findViewById<TextView>(R.id.text_mark_as_read).setOnClickListener(ActionClickListener(this))
            }
            "SCHEDULED" -> {
                requireView().findViewById<ImageView>(R.id.iv_empty).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_paper_plane))
                requireView().findViewById<TextView>(R.id.tv_empty_title).text = context?.getText(R.string.notification_empty_title_SCHEDULED)
                requireView().findViewById<TextView>(R.id.tv_empty_description).text = context?.getText(R.string.notification_empty_text_SCHEDULED)
            }
        }

        // Runs before the adapter exists. It needs only the presenter and the view.
        updateHelpVideos()

        val context = requireContext()
        // The adapter starts with an empty list. Pages are appended in showNotifications.
        adapter = NotificationListAdapter(context, ArrayList(), viewType, this)

        requireView().findViewById<RecyclerView>(R.id.rv_notification).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NotificationPanelFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.rv_notification).addOnScrollListener(NotificationScrollListener(this))
        requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).setOnRefreshListener(NotificationRefreshListener(this))

        // Asked for once the list exists to take the page. The first load sends the type in lower
        // case, but reloads after a result or a mark-as-read pass viewType unchanged.
        presenter.loadNotifications(false, viewType!!.toLowerCase())
    }

    /**
     * The presenter is injected and attached here, before the view is returned. Anything later in
     * the view lifecycle can use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_notification_panel, container, false)
        bindPresenter(view)
        return view
    }

    /**
     * If the presenter returns no list, nothing changes and no click listener is set. Otherwise
     * the row is shown only when a NOTIFICATION_CENTER video exists and the user is onboarded; in
     * every other case it is hidden.
     */
    fun updateHelpVideos() {
        presenter.getHelpVideos()?.let { helpVideos ->
            helpVideos.firstOrNull { it?.type == HelpVideoType.NOTIFICATION_CENTER.value }?.let {
                helpVideo = it
            }
            if (helpVideo != null) {
                if (presenter.isOnboarded()) {
                    requireView().findViewById<View>(R.id.ll_help_videos_center).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.ll_help_videos_center)?.let {
                        it.findViewById<TextView>(R.id.tv_help_text)?.let { tvHelpText ->
                            tvHelpText.text = helpVideo?.buttonText
                        }
                    }
                } else {
                    requireView().findViewById<View>(R.id.ll_help_videos_center).visibility = View.GONE
                }
            } else {
                requireView().findViewById<View>(R.id.ll_help_videos_center).visibility = View.GONE
            }
            // The listener is set even when the row is hidden. HelpVideoClickListener checks for a
            // null helpVideo itself.
            requireView().findViewById<View>(R.id.ll_help_videos_center).setOnClickListener(HelpVideoClickListener(this))
        }
    }

    /**
     * The view argument is not used. A null component throws here.
     */
    private fun bindPresenter(view: View?) {
        component!!.inject(this)
        presenter.attachView(this)
    }

    /**
     * Acts only while both the list and the empty-state views exist. It redraws the current items
     * rather than clearing them, then shows the empty state on top.
     */
    override fun showError() {
        view?.findViewById<RecyclerView>(R.id.rv_notification)?.let {
            view?.findViewById<LinearLayout>(R.id.ll_empty_state)?.let { ll ->
                it.adapter!!.notifyDataSetChanged()
                requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the empty state when the adapter holds fewer than n items and hides it otherwise. For
     * RECEIVED it also toggles the mark-as-read row the opposite way. Example: with n = 2 and one
     * item, 1 < 2, so the empty state is shown.
     */
    fun updateEmptyState(n: Int) {
        if (adapter!!.itemCount < n) {
            requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.VISIBLE
            if (viewType == "RECEIVED")
                requireView().findViewById<LinearLayout>(R.id.ll_mar).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.GONE
            if (viewType == "RECEIVED")
                requireView().findViewById<LinearLayout>(R.id.ll_mar).visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showNotifications(refresh: Boolean, notificationData: NotificationResponseModel.NotificationResponse?) {
        try {
            // notifications is taken from notificationData, so inside the let below
            // notificationData is known to be non-null, and the !! cannot fail.
            val notifications = notificationData?.notificationResponseList
            notificationData?.let {
                // The host receives the unread count even when the response has no list.
                listener?.onUnreadCountChanged(it.unreadCount)
            }

            // Cleared before any view work, so a failure later in this method still leaves loading
            // off.
            presenter.isLoading = false

            // With refresh on, the old items are dropped before the new page is added. Without it,
            // the page is appended.
            if (refresh)
                adapter?.clear()

            notifications?.let {
                adapter?.addNotifications(it)
                if (it.size > 0) {
                    unreadCount = notificationData!!.unreadCount

                    if (unreadCount > 0) {
                        if (viewType == "RECEIVED") {
                            requireView().findViewById<TextView>(R.id.text_notification_count).text = "$unreadCount new notification(s)"
                            requireView().findViewById<TextView>(R.id.text_mark_as_read).text = context?.getText(R.string.mark_all_as_read_string)
                        }
                    } else {
                        if (viewType == "RECEIVED") {
                            requireView().findViewById<TextView>(R.id.text_notification_count).text = context?.getText(R.string.no_new_notifications_string)
                            requireView().findViewById<TextView>(R.id.text_mark_as_read).text = context?.getText(R.string.all_read_string)
                        }
                    }
                }

                // Shows the mark-as-read row whenever the adapter holds items, even if this page
                // was empty. The call to updateEmptyState below sets it again.
                if ((adapter?.itemCount ?: 0) > 0) {
                    if (viewType == "RECEIVED")
                        requireView().findViewById<LinearLayout>(R.id.ll_mar).visibility = View.VISIBLE
                }
            }

            // RECEIVED uses a threshold of 1, so the empty state shows only with zero items. The
            // other tabs use 2, so a single item also shows it.
            if (viewType == "RECEIVED") {
                updateEmptyState(1)
            } else {
                updateEmptyState(2)
            }
        } catch (exception: Exception) {
            // errors while updating the list are ignored
        }

    }

    /**
     * viewType and the item id are dereferenced with !!, so a null in either throws before any
     * navigation.
     */
    override fun onNotificationClick(notificatioResponse: NotificationResponseModel.NotificationData) {
        val eventMap = HashMap<String, Any>()
        eventMap["notificationType"] = viewType!!
        eventMap["notificationTitle"] = notificatioResponse.type.toString()
        eventMap["notificationId"] = notificatioResponse.id!!

        when (viewType) {
            "SENT" -> {
                // SENT and SCHEDULED send the analytics event before opening the detail screen, so
                // their map never contains isDeeplink.
                ScreenAnalytics.notificationItemClick(requireActivity(), eventMap)
                startActivityForResult(Intent(requireActivity(), NotificationDetailActivity::class.java). apply {
                    putExtra("PARAM_TYPE", viewType)
                    putExtra("PARAM_NOTIFICATION_DATA", notificatioResponse)
                }, 101)
            }
            "RECEIVED" -> {
                // Only items with isRead equal to 0 are marked. The reload is posted 1000 ms later
                // on a Handler bound to the calling thread's looper, and it clears and reloads the
                // list through RefreshRunnable.
                if (notificatioResponse.isRead != null && notificatioResponse.isRead == 0) {
                    presenter.markAsRead(notificatioResponse.id)
                    Handler().postDelayed(RefreshRunnable(this), 1000)
                }
                // A deeplink that fails to parse is logged to Crashlytics and nothing opens. A
                // null parse result is skipped without logging.
                if (!TextUtils.isEmpty(notificatioResponse.deeplink)) {
                    try {
                        val deeplinkModel = Gson().fromJson<DeeplinkModel>(notificatioResponse.deeplink, DeeplinkModelToken().type)
                        if (deeplinkModel != null) {
                            eventMap["isDeeplink"] = true
                            DeeplinkRouter.openDeeplink(requireContext(), deeplinkModel, presenter.unreadCount)
                        }
                    } catch (e: Exception) {
                        Crashlytics.log(e.toString())
                    }
                }
                // Sent after the deeplink step, so isDeeplink is in the map only when a deeplink
                // was opened.
                ScreenAnalytics.notificationItemClick(requireActivity(), eventMap)
            }

            "SCHEDULED" -> {
                ScreenAnalytics.notificationItemClick(requireActivity(), eventMap)
                startActivityForResult(Intent(requireActivity(), NotificationDetailActivity::class.java). apply {
                    putExtra("PARAM_TYPE", viewType)
                    putExtra("PARAM_NOTIFICATION_DATA", notificatioResponse)
                }, 101)
            }
        }
    }

    /**
     * The presenter is detached before the base class tears down the view.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
