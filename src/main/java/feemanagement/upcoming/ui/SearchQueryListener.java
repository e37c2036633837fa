/*
 * Debounces search text. Each non-empty change replaces the fragment's timer with one that runs
 * SearchRunnable 500 ms later, so only the last change in a quick burst reaches the presenter.
 * Clearing the text cancels any pending search and resets the query at once.
 */
package feemanagement.upcoming.ui;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;

import java.util.Timer;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final UpcomingFragment fragment;

    public SearchQueryListener(UpcomingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String q) {
        // Returning false leaves submit to SearchView's default handling, so searches start from
        // text changes only.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (TextUtils.isEmpty(query)) {
            UpcomingFragment.getTimer(fragment).cancel();
            // While the view has zero width, the clear still cancels the timer but neither resets
            // the query nor reloads the list.
            if (fragment.search_view.getWidth() > 0) {
                fragment.presenter.setSearchQuery(null);
                fragment.refreshList(false);
            }
        } else {
            // Restart the timer so the search runs 500 ms after the last change
            UpcomingFragment.getTimer(fragment).cancel();
            // A fresh Timer is required because a cancelled java.util.Timer rejects any further
            // schedule call.
            UpcomingFragment.setTimer(fragment, new Timer());
            UpcomingFragment.getTimer(fragment).schedule(new SearchRunnable(this, query), 500L);
        }

        return true;
    }
}
