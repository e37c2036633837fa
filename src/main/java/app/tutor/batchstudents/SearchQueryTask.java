/*
 * Runs on the Timer's own thread when a debounced query comes due, and posts the work to the
 * fragment's Handler. That Handler sets the presenter's query before calling fetchStudents, so the
 * fetch sees the new text.
 */
package app.tutor.batchstudents;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;

import java.util.TimerTask;

public class SearchQueryTask extends TimerTask {

    public final SearchQueryListener listener;
    public final String query;

    public SearchQueryTask(SearchQueryListener searchQueryListener, String searchQuery) {
        listener = searchQueryListener;
        query = searchQuery;
    }

    @Override
    public void run() {
        StudentsFragment.getHandler(listener.fragment).post(() -> {
            listener.fragment.presenter.setSearchQuery(query);
            listener.fragment.fetchStudents(true, StudentsFragment.getStudentsType(listener.fragment));
        });
    }
}
