/*
 * Timer task that runs the batch list filter for one query, which is captured when
 * BatchSearchQueryListener schedules the task after its 500 ms delay. It reaches the fragment
 * through the listener's public fragment field.
 */
package app.tutor.batches.list;

import android.os.Handler;

import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;

import java.util.TimerTask;

public class SearchFilterTask extends TimerTask {
    public final BatchSearchQueryListener queryListener;
    public final String searchQuery;

    public SearchFilterTask(BatchSearchQueryListener queryListener, String query) {
        super();
        this.queryListener = queryListener;
        this.searchQuery = query;
    }

    @Override
    public void run() {
        // Filtering touches the adapter, so it is posted back to the fragment's handler
        Handler handler = BatchesFragment.getHandler(queryListener.fragment);
        // The query is fixed at construction, so the task filters with the text that was typed
        // when it was scheduled, not with the current text.
        handler.post(() -> BatchesFragment.getAdapter(queryListener.fragment).getFilter().filter(searchQuery));
    }
}
