/*
 * Runs on the Timer's background thread and posts the work to the fragment's Handler. The query is
 * therefore set on the presenter, and the list refreshed, on that Handler's thread rather than the
 * timer thread.
 */
package feemanagement.upcoming.ui;

import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;

import java.util.TimerTask;

public class SearchRunnable extends TimerTask {
    public final SearchQueryListener listener;
    public final String query;

    public SearchRunnable(SearchQueryListener listener, String query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    public void run() {
        UpcomingFragment.getHandler(listener.fragment).post(() -> {
            listener.fragment.presenter.setSearchQuery(query);
            listener.fragment.refreshList(false);
        });
    }
}
