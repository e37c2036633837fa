/*
 * Turns typing in the search view into folder refreshes, debounced through the fragment's search
 * Timer. Each change cancels the pending search. A non-empty query schedules a SearchQueryTask to
 * apply it after 500 ms, and an empty query clears the search at once.
 */
package app.freeresources.studymaterial;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;

import java.util.Timer;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final StudyMaterialFragment fragment;

    public SearchQueryListener(StudyMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView itself.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text means the query was cleared, so any pending delayed search is cancelled
        // before the list is reset to unfiltered.
        if (TextUtils.isEmpty(newText)) {
            StudyMaterialFragment.getSearchTimer(fragment).cancel();
            // Don't refresh if view is in collapsed state
            if (fragment.search_view.getWidth() > 0) {
                StudyMaterialFragment.setSearchQuery(fragment, null);
                StudyMaterialFragment.refreshFolders(fragment, true);
            }
        } else {
            // Reacts only when user stops typing for >= 500ms
            StudyMaterialFragment.getSearchTimer(fragment).cancel();
            // A cancelled Timer cannot accept new tasks, so a fresh one replaces it. For example,
            // typing "ma" then "mat" within 500 ms cancels the "ma" task, and only "mat" is
            // searched.
            StudyMaterialFragment.setSearchTimer(fragment, new Timer());
            StudyMaterialFragment.getSearchTimer(fragment).schedule(new SearchQueryTask(this, newText), 500);
        }
        // Returning true tells the SearchView the change has been handled.
        return true;
    }
}
