/*
 * Loads the next page of participants while the list scrolls. It fires only once the last visible
 * row is the adapter's last item and the presenter reports that it is not loading and has more to
 * give. The query is the current text of the field that getNameEditText returns.
 */
package app.chat.group

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity

class LoadMoreScrollListener(private var activity: CreateGroupActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val position = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        recyclerView.adapter?.let {
            // Example: with 20 items, showing row 19 gives 19 + 1 == 20, so a fetch starts.
            // Further scroll events add no request while getLoading is true.
            if (position + 1 == it.itemCount && !activity.presenter.getLoading() && activity.presenter.getHasMore()) {
                // no paging while a new group is being created (mode 1)
                if (activity.mode != 1) {
                    // If getNameEditText returns null, the query sent is the string "null".
                    activity.presenter.loadParticipants(false, activity.conversationId, CreateGroupActivity.getNameEditText(activity)?.text.toString())
                }
            }
        }
    }
}
