/*
 * A TimerTask that applies one captured search query to the batches adapter's filter. It runs on
 * the Timer's background thread and hands the filter call to the fragment's Handler.
 */
package app.student.home.batches;

import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;

import java.util.TimerTask;

public class SearchTask extends TimerTask {

    public final String query;
    public final SearchQueryListener listener;

    public SearchTask(SearchQueryListener listener, String query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    public void run() {
        // Posting to the fragment's handler means the adapter filter is started from that
        // handler's thread instead of the timer thread.
        BatchesFragment.getHandler(listener.fragment).post(() -> BatchesFragment.getAdapter(listener.fragment).getFilter().filter(query));
    }
}
