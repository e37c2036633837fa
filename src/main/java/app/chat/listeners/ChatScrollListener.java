/*
 * Loads more recipients as the chat window's list scrolls. On each scroll it checks whether the
 * last row is on screen. If the presenter is idle and reports another page, it asks the presenter
 * to search again with the current conversation id and search text.
 */
package app.chat.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class ChatScrollListener extends RecyclerView.OnScrollListener {
    public ChatScrollListener(ChatWindowActivity activity) {
        this.activity = activity;
    }

    public final ChatWindowActivity activity;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes the list uses a LinearLayoutManager; if no layout manager is set yet,
        // the scroll event is ignored.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Load the next page once the last item becomes visible
        if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()
                && !this.activity.presenter.isLoading()
                && this.activity.presenter.hasNextPage()) {

            this.activity.presenter.searchRecipients(false, ChatWindowActivity.getConversationId(activity),
                    ChatWindowActivity.getSearchText(activity));
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
