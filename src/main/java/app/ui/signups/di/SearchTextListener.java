/*
 * Debounces search typing: each text change cancels the activity's current Timer and schedules a
 * SearchDebounceTask for the new query, so only a query left unchanged for 500 ms reaches the
 * search.
 */
package app.ui.signups.di;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.signups.SignUpsActivity;

import java.util.Timer;

public class SearchTextListener implements SearchView.OnQueryTextListener {

    public final SignUpsActivity activity;

    public SearchTextListener(SignUpsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; searches are started only by
        // text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        // Restart the debounce timer so the search runs 500 ms after the last change
        if (SignUpsActivity.getSearchTimer(activity) != null) {
            // A cancelled Timer cannot take new tasks, so a new one is stored before scheduling.
            // If the activity holds no timer at all, nothing is scheduled and the change is only
            // consumed.
            SignUpsActivity.getSearchTimer(activity).cancel();
            SignUpsActivity.setSearchTimer(activity, new Timer());
            SignUpsActivity.getSearchTimer(activity).schedule(new SearchDebounceTask(this, query), 500);
        }

        return true;
    }
}
