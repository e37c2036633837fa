/*
 * Butterknife debounced click listener for the activity's search control. It forwards each
 * accepted click to onSearchClicked() and ignores repeats until the main thread has handled the
 * previous click.
 */
package app.parent.linkstudent.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity_ViewBinding;

public class SearchStudentSearchClickListener extends DebouncingOnClickListener {

    public final SearchStudentActivity_ViewBinding binding;
    public final SearchStudentActivity activity;

    public SearchStudentSearchClickListener(SearchStudentActivity_ViewBinding binding, SearchStudentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onSearchClicked();
    }
}
