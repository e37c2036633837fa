/*
 * Runs on the Timer's background thread once the search delay expires, then hops to the fragment's
 * main-thread handler to store the typed query in the presenter and reload the history with it.
 */
package app.tutor.announcements.history;

import android.os.Handler;

import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;

import java.util.TimerTask;

public class SearchDebounceTask extends TimerTask {
    public final SearchQueryListener outerListener;
    public final String query;

    public SearchDebounceTask(SearchQueryListener listener, String query) {
        this.outerListener = listener;
        this.query = query;
    }

    @Override
    public void run() {
        Handler handler = AnnouncementHistoryFragment.getMainHandler(outerListener.fragment);
        handler.post(() -> {
            outerListener.fragment.presenter.setSearchQuery(query);
            AnnouncementHistoryFragment.refreshHistory(outerListener.fragment);
        });
    }
}
