/*
 * Requests the next page when the last row becomes visible, no load is running, and the presenter
 * reports more pages.
 */
package app.notifications.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R

class NotificationScrollListener(val fragment: NotificationPanelFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Counts the rows shown so far. For example, a last visible index of 19 gives 20, which
        // equals an adapter of 20 items and triggers a load.
        val itemCount = lastVisible + 1
        // null while no adapter is set, so no page is requested then
        val totalCount =
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_notification).adapter?.itemCount
        // The isLoading check stops repeated scroll events from sending duplicate requests for the
        // same offset.
        if (!fragment.presenter.isLoading && itemCount == totalCount && fragment.presenter.hasMore) {
            fragment.presenter.loadNotifications(false, fragment.viewType)
        }
    }
}
