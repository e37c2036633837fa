/*
 * Carries out one delayed student search. The Timer thread runs the task, and the task posts to
 * the activity's search handler, so the query is set on the presenter and the list is reloaded on
 * that handler's thread rather than the Timer's.
 */
package app.feerecord.studentlist;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;

import java.util.TimerTask;

public class SearchQueryTimerTask extends TimerTask {

    public final String query;
    public final StudentSearchListener searchListener;

    public SearchQueryTimerTask(StudentSearchListener searchListener, String query) {
        super();
        this.searchListener = searchListener;
        this.query = query;
    }

    @Override
    public void run() {
        // The query used here is the one captured when the task was scheduled, not the search
        // box's current text.
        StudentListActivity.getSearchHandler(searchListener.activity).post(() -> {
            searchListener.activity.presenter.setSearchQuery(query);
            StudentListActivity.reloadStudents(searchListener.activity);
        });
    }
}
