/*
 * Listens to the batch SearchView and applies the adapter filter as the user types, with a 500 ms
 * delay between the last keystroke and filtering. The delay uses the fragment's shared Timer: each
 * change cancels it and schedules a SearchTask on a new Timer. Clearing the query skips the delay.
 */
package app.student.home.batches;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;

import java.util.Timer;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final BatchesFragment fragment;

    public SearchQueryListener(BatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behavior, since
        // filtering already follows text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        if (TextUtils.isEmpty(query)) {

            // Any pending delayed filter is cancelled so an older query cannot run after the field
            // is cleared.
            BatchesFragment.getTimer(fragment).cancel();

            // The list is reset only when the search view has a non-zero width.
            if (fragment.svBatches.getWidth() > 0)
                BatchesFragment.getAdapter(fragment).getFilter().filter("");

        } else {

            // restart the timer so filtering runs only after typing pauses
            BatchesFragment.getTimer(fragment).cancel();
            // A cancelled java.util.Timer cannot accept new tasks, so a new one is stored. For
            // example, typing "ab" quickly cancels the task for "a", and the filter runs once with
            // "ab" 500 ms later.
            BatchesFragment.setTimer(fragment, new Timer());

            BatchesFragment.getTimer(fragment).schedule(
                    new SearchTask(SearchQueryListener.this, query),
                    500);
        }

        return true;
    }
}
