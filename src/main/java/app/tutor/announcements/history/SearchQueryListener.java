/*
 * Turns search box edits into delayed history reloads: each non-empty change restarts a 500 ms
 * SearchDebounceTask. Clearing the text cancels any pending task and, when the view has width,
 * drops the filter and reloads at once.
 */
package app.tutor.announcements.history;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;

import java.util.Timer;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final AnnouncementHistoryFragment fragment;

    public SearchQueryListener(AnnouncementHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; text changes drive
        // the search.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // If the search view is expanded then notify the presenter
        if (TextUtils.isEmpty(query)) {
            AnnouncementHistoryFragment.getSearchTimer(fragment).cancel();
            if (fragment.search_view.getWidth() > 0) {
                fragment.presenter.setSearchQuery(null);
                AnnouncementHistoryFragment.refreshHistory(fragment);
            }
        } else {
            // use a timer to avoid firing too many API calls
            AnnouncementHistoryFragment.getSearchTimer(fragment).cancel();
            // A cancelled Timer can't schedule again, so a new one is made; typing "a" then "b"
            // within 500 ms searches only "ab".
            AnnouncementHistoryFragment.setSearchTimer(fragment, new Timer());
            AnnouncementHistoryFragment.getSearchTimer(fragment).schedule(new SearchDebounceTask(this, query), 500L);
        }
        return true;
    }
}
