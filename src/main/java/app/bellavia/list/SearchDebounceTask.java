/*
 * Timer task that fires when a typed search query has been left unchanged for the debounce delay.
 * It sets that query on the presenter and reloads the students.
 */
package app.bellavia.list;

import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;

import java.util.TimerTask;

public class SearchDebounceTask extends TimerTask {

    public final SearchQueryListener listener;
    public final String query;

    public SearchDebounceTask(SearchQueryListener listener, String query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    public void run() {
        // Timer runs tasks on its own background thread, so the presenter and list work is posted
        // to the fragment's handler instead of running here.
        BellaViaFragment.getHandler(listener.fragment).post(() -> {
            listener.fragment.presenter.setSearchQuery(query);
            BellaViaFragment.loadStudents(listener.fragment,true);
        });
    }
}
