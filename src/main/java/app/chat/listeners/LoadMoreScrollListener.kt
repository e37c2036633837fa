/*
 * Loads more recipients as the list scrolls. Once the last adapter item is visible and the
 * presenter is idle and has a further page, it searches again with the current filter type and
 * query text.
 */
package app.chat.listeners

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity

import app.ViewIds

class LoadMoreScrollListener(
    val activity: ShowAllFiltersActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The last visible position plus one gives the count of items shown up to that point. For
        // example, last position 19 with 20 items triggers loading.
        val visibleItemCount: Int =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1

        // Load the next page once the last item is on screen
        if (recyclerView.adapter != null && visibleItemCount == recyclerView.adapter!!.itemCount) {
            if (!activity.getPresenter().isLoading() && activity.getPresenter().hasNextPage()) {
                activity.getPresenter().searchRecipients(
                    false,
                    activity.getFilterType().toString(),
                    (activity.findCachedViewById(ViewIds.search_view) as SearchView).query.toString()
                )
            }
        }
    }
}
