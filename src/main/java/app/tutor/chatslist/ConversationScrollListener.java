/*
 * Requests the next page of conversations when the list is scrolled to its end.
 */
package app.tutor.chatslist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

public class ConversationScrollListener extends RecyclerView.OnScrollListener {

    public final ChatsListFragment fragment;

    public ConversationScrollListener(ChatsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The last visible position plus one equals the item count only when the final row is on
        // screen. For example, with 50 items, position 49 qualifies.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == fragment.recyclerViewConversations.getAdapter().getItemCount()) {
            // Skips the load while a request is running or after a short page, so repeated scroll
            // callbacks do not start duplicate loads. The current search text is reused for the
            // next page.
            if (!fragment.presenter.isLoading() && fragment.presenter.hasMore()) {
                fragment.presenter.loadConversations(false, fragment.svBatches.getQuery().toString());
            }
        }
    }
}
