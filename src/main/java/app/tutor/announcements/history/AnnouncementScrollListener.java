/*
 * Pages the announcement history and updates the app bar from scroll events. Reaching the last row
 * asks the fragment's presenter for the next page, from the course or batch endpoint depending on
 * the fragment's mode, and the app bar counts as scrolled whenever the first row is off screen.
 */
package app.tutor.announcements.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;

public class AnnouncementScrollListener extends RecyclerView.OnScrollListener {
    public final AnnouncementHistoryFragment fragment;

    public AnnouncementScrollListener(AnnouncementHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The list must use a LinearLayoutManager or a subclass, or this cast fails.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // With 10 rows and the last visible position at 9, 9 + 1 == 10, so the end is shown.
        if ((layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount())) {
            //End of list
            if (!fragment.presenter.isLoading() && fragment.presenter.canLoadMore()) {
                // Set before the fetch so later scroll events skip until the reply clears it.
                fragment.presenter.setLoading(true);
                if (AnnouncementHistoryFragment.isCourseAnnouncements(fragment)) {
                    fragment.presenter.fetchAnnouncements(AnnouncementHistoryFragment.getCourseId(fragment));
                } else {
                    fragment.presenter.fetchNotices(AnnouncementHistoryFragment.getBatchCode(fragment));
                }
            }
        }

        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            AnnouncementHistoryFragment.getAppBar(fragment).setScrolled(true);
        } else {
            AnnouncementHistoryFragment.getAppBar(fragment).setScrolled(false);
        }
    }
}
