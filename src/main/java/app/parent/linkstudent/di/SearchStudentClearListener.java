/*
 * Hides the activity's tv_search view on click; SearchStudentCloseListener shows it again when the
 * search view closes.
 */
package app.parent.linkstudent.di;

import android.view.View;

import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;

public class SearchStudentClearListener implements View.OnClickListener {
    public final SearchStudentActivity activity;

    public SearchStudentClearListener(SearchStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tv_search.setVisibility(View.GONE);
    }
}
