/*
 * Loads the next page of sign-ups when the list is scrolled to its last item. It does nothing
 * while a search query is active, while a load is running, or once the presenter reports no more
 * pages.
 */
package app.ui.signups.di;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.tutor.signups.SignUpsActivity;

public class SignUpsScrollListener extends RecyclerView.OnScrollListener {

    public final SignUpsActivity activity;

    public SignUpsScrollListener(SignUpsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Searches are sent without a page size or offset, so no paging happens while a query is
        // set.
        if (SignUpsActivity.getSearchQuery(activity) != null) {
            return;
        }

        // The cast requires the RecyclerView to use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // Positions are zero-based, so with 40 items the end is reached when position 39 is the
        // last visible one.
        boolean isEndReached = lastVisible + 1 == totalItemCount;
        if (isEndReached) {
            if (!activity.presenter.isLoading() && activity.presenter.isHasMore()) {
                // clearList false appends the new page, and the null query keeps the request
                // paged.
                activity.presenter.loadSignUps(false, SignUpsActivity.getStartOffset(activity), null);
            }
        }

    }
}
