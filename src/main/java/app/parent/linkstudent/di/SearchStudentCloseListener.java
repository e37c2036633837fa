/*
 * Shows the activity's tv_search view again when the SearchView closes, undoing
 * SearchStudentClearListener.
 */
package app.parent.linkstudent.di;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;

public class SearchStudentCloseListener implements SearchView.OnCloseListener {

    public final SearchStudentActivity activity;

    public SearchStudentCloseListener(SearchStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.tv_search.setVisibility(View.VISIBLE);
        // Returning false leaves the SearchView's own close handling in place, which clears the
        // query and collapses the view.
        return false;
    }
}
