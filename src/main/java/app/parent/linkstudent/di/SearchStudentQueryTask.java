/*
 * Timer task that checks a debounced query. It runs on the Timer's thread and posts its work to
 * the activity's Handler, so the toast, adapter update and presenter call happen on that handler's
 * thread.
 */
package app.parent.linkstudent.di;

import android.os.Handler;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;

import app.deeplink2.DateUtils;

import java.util.ArrayList;
import java.util.TimerTask;

public class SearchStudentQueryTask extends TimerTask {
    public final String query;
    public final SearchStudentQueryListener outer;

    public SearchStudentQueryTask(SearchStudentQueryListener outer, String query) {
        this.outer = outer;
        this.query = query;
    }

    @Override
    public void run() {
        Handler handler = SearchStudentActivity.getHandler(outer.activity);
        handler.post(() -> {
            // Checks run in order: a query that fails the alphanumeric check only shows a toast. A
            // passing query under three characters, or one typed while the activity is loading,
            // clears the list. So "ab" empties the results and "abc" starts a search.
            if (!DateUtils.isAlphaNumeric(query)) {
                outer.activity.showToast("Name/number only alpha-numeric !!");
            } else if (query.length() < 3 || outer.activity.isLoading()) {
                SearchStudentActivity.getAdapter(outer.activity).updateList(new ArrayList<StudentBaseModel>());
            } else {
                outer.activity.presenter.searchStudents(query);
            }
        });
    }
}
