/*
 * Debounces typing in the search box. Each non-empty change cancels the pending timer and
 * schedules a SearchDebounceTask 500 ms later. Clearing the text cancels any pending search and
 * reloads at once with no query.
 */
package app.bellavia.list;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;

import java.util.Timer;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final BellaViaFragment fragment;

    public SearchQueryListener(BellaViaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if(TextUtils.isEmpty(newText)) {
            // Clears reported while the search view has no width yet are skipped, so they trigger
            // no reload.
            if(fragment.search_view.getWidth() > 0) {
                BellaViaFragment.getTimer(fragment).cancel();
                fragment.presenter.setSearchQuery(null);
                BellaViaFragment.loadStudents(fragment,true);
            }
        }
        else {
            //Debounce effect logic using handler and timer
            BellaViaFragment.getTimer(fragment).cancel();
            // A cancelled java.util.Timer cannot schedule again, so a fresh one must replace it
            // before each schedule.
            BellaViaFragment.setTimer(fragment,new Timer());
            BellaViaFragment.getTimer(fragment).schedule(new SearchDebounceTask(this,newText), 500);
        }
        return true;
    }
}
