/*
 * Debounces search-box typing. Each text change cancels the pending timer and schedules a
 * SearchStudentQueryTask for the new text 500 ms later, so only the last change in a burst reaches
 * the task.
 */
package app.parent.linkstudent.di;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;

import java.util.Timer;

public class SearchStudentQueryListener implements SearchView.OnQueryTextListener {

    public final SearchStudentActivity activity;
    public final long debounceDelayMs;
    public Timer searchTimer;

    public SearchStudentQueryListener(SearchStudentActivity activity) {
        this.activity = activity;
        this.searchTimer = new Timer();
        this.debounceDelayMs = 500L;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView; searches start only from text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // A cancelled java.util.Timer cannot schedule again, so a new one replaces it. Typing "a",
        // "ab", "abc" within 500 ms schedules only the "abc" task.
        searchTimer.cancel();
        searchTimer = new Timer();
        searchTimer.schedule(new SearchStudentQueryTask(this, s), debounceDelayMs);
        // Returning true marks the change as handled by this listener.
        return true;
    }
}
