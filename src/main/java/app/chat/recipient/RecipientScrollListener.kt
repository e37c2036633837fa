/*
 * Requests the next recipient page when the list is scrolled to its last row, passing the current
 * search text and copies of the three filter key sets.
 */
package app.chat.recipient

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity

class RecipientScrollListener(private val activity: SelectRecipientActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // The last visible position is zero-based, so with 20 rows the last one is 19 and offset
        // 20 equals itemCount.
        val offset = lastVisibleItem + 1
        // The isLoading check stops repeated scroll events at the bottom from starting a second
        // load while one is running.
        if (recyclerView.adapter != null && offset == recyclerView.adapter!!.itemCount) {
            //scrolled to bottom
            if (!activity.presenter.isLoading()) {
                //NOT LOADING ANYTHING
                if (activity.presenter.hasNextPage()) {
                    //HAS MORE
                    activity.presenter.loadRecipientPage(activity.chatId, false, activity.searchEditText?.text.toString(), HashSet(activity.filterIdsA.keys), HashSet(activity.filterIdsB.keys), HashSet(activity. filterIdsC.keys))
                }
            }
        }
    }
}
