package feepaid.ui;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;

import java.util.Timer;

/**
 * Debounces search typing: non-empty text runs a search 500 ms after the last change, cleared text
 * resets the search at once.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final PaidFragment fragment;

    public SearchQueryListener(final PaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView itself.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            // Drop any search still waiting to run so it cannot restore the cleared text
            PaidFragment.getSearchTimer(fragment).cancel();
            // The clear is applied only once the search view has been laid out with a width.
            if (fragment.search_view.getWidth() > 0) {
                fragment.presenter.setSearchQuery(null);
                PaidFragment.refreshData(fragment);
            }
        } else {
            // Restart the timer so the search only runs once typing pauses
            PaidFragment.getSearchTimer(fragment).cancel();
            // A cancelled Timer cannot schedule again, so a fresh one replaces it each time.
            PaidFragment.setSearchTimer(fragment, new Timer());
            PaidFragment.getSearchTimer(fragment).schedule(new SearchTask(this, newText), 500);
        }

        return true;
    }
}
