/*
 * Debounces typing in the timetable search box. Each non-empty change replaces the fragment's
 * Timer and schedules a SearchFilterTask 500 ms later, so only the last text typed within that gap
 * is filtered. Clearing the box cancels any pending run and resets the filter at once.
 */
package app.tutor.timetable.ui;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import java.util.Timer;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final TimeTableFragment fragment;

    public SearchQueryListener(TimeTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, because filtering
        // already follows every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            TimeTableFragment.getTimer(fragment).cancel();
            // The empty filter is applied only once the batch search view has a width. At width 0
            // the pending task is still cancelled, but the list is not filtered again.
            if (fragment.svBatches.getWidth() > 0) {
                TimeTableFragment.getAdapter(fragment).getFilter().filter("");
            }
        } else {
            // Restart the delay so the filter only runs once typing pauses
            TimeTableFragment.getTimer(fragment).cancel();
            // A cancelled java.util.Timer cannot schedule new tasks, so each new query needs a
            // fresh Timer.
            TimeTableFragment.setTimer(fragment, new Timer());
            TimeTableFragment.getTimer(fragment).schedule(new SearchFilterTask(this, newText), 500);
        }
        // Returning true marks the text change as handled by this listener.
        return true;
    }
}
