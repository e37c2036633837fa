/*
 * Handles typing in the batch search box by debouncing filter requests through the fragment's
 * shared Timer, which is replaced on each non-empty change. The scheduled SearchFilterTask later
 * runs the adapter filter with the typed text.
 */
package app.tutor.batches.list;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;

import java.util.Timer;

public class BatchSearchQueryListener implements SearchView.OnQueryTextListener {

    public final BatchesFragment fragment;

    public BatchSearchQueryListener(BatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit action to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // When the text is cleared, any pending search is cancelled and, once the search view has
        // a nonzero width, the filter runs at once with an empty string.
        if (TextUtils.isEmpty(query)) {
            BatchesFragment.getTimer(fragment).cancel();
            if (fragment.svBatches.getWidth() > 0)
                BatchesFragment.getAdapter(fragment).getFilter().filter("");
        } else {
            // Restart the timer so filtering runs only 500 ms after the last change
            BatchesFragment.getTimer(fragment).cancel();
            // A cancelled java.util.Timer cannot schedule tasks again, so each change needs a
            // fresh Timer.
            BatchesFragment.setTimer(fragment, new Timer());
            // For example, typing "ma" and then "mat" within 500 ms cancels the task for "ma", so
            // only "mat" is filtered.
            BatchesFragment.getTimer(fragment).schedule(new SearchFilterTask(this, query), 500);
        }

        // Returning true marks every text change as handled here.
        return true;
    }
}
