/*
 * Debounces search input for StudentsFragment. Each non-empty change cancels the fragment's
 * pending Timer and schedules a SearchQueryTask 500 ms later, so only the last text in a burst of
 * typing reaches the presenter. Clearing the text cancels any pending search and reloads the
 * unfiltered list at once.
 */
package app.tutor.batchstudents;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;

import java.util.Timer;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final StudentsFragment fragment;

    public SearchQueryListener(StudentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling, because searching is
        // driven by text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            StudentsFragment.getTimer(fragment).cancel();
            // The reload runs only after the search view has been laid out with a nonzero width. A
            // zero-width view skips it.
            if (fragment.search_view.getWidth() > 0) {
                fragment.presenter.setSearchQuery(null);
                fragment.fetchStudents(true, StudentsFragment.getStudentsType(fragment));
            }
        } else {
            StudentsFragment.getTimer(fragment).cancel();
            // A cancelled java.util.Timer cannot schedule again, so a fresh Timer is stored on the
            // fragment before the task is scheduled.
            StudentsFragment.setTimer(fragment, new Timer());
            StudentsFragment.getTimer(fragment).schedule(new SearchQueryTask(this, newText),
                    500);
        }
        return true;
    }
}
