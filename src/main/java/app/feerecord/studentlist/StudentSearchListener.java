/*
 * Debounces typing in the student search box. Each change cancels the pending search and schedules
 * a new one, while clearing the box cancels the pending search and reloads the full list at once.
 * Returning false from submit leaves submission to SearchView's default handling.
 */
package app.feerecord.studentlist;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;

import java.util.Timer;

public class StudentSearchListener implements SearchView.OnQueryTextListener {

    public final StudentListActivity activity;

    public StudentSearchListener(StudentListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (TextUtils.isEmpty(query)) {
            StudentListActivity.getSearchTimer(activity).cancel();
            activity.presenter.setSearchQuery(null);
            StudentListActivity.reloadStudents(activity);
        } else {
            // Restart the timer so the search runs 500 ms after the last change
            StudentListActivity.getSearchTimer(activity).cancel();
            // A cancelled java.util.Timer cannot schedule again, so a new one has to replace it on
            // every change.
            StudentListActivity.setSearchTimer(activity, new Timer());
            StudentListActivity.getSearchTimer(activity).schedule(
                    new SearchQueryTimerTask(this, query), 500);
        }
        // Returning true marks the change as handled.
        return true;
    }
}
