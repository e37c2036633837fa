/*
 * Runs a delayed search. When the timer fires on its background thread, the task posts work to the
 * fragment's handler, and that work sets the presenter's search query and reloads the data.
 */
package feepaid.ui;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;

import java.util.TimerTask;

public class SearchTask extends TimerTask {

    public final String query;
    public final SearchQueryListener listener;

    public SearchTask(final SearchQueryListener listener, final String query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    public void run() {
        // Applies the delayed search on the fragment's handler thread
        PaidFragment.getHandler(listener.fragment).post(() -> {
            // The query is fixed when the task is created; the search box is not read again when
            // the timer fires.
            listener.fragment.presenter.setSearchQuery(query);
            PaidFragment.refreshData(listener.fragment);
        });
    }
}
