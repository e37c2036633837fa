/*
 * Close listener for the tests search view that shows the fragment's search label again when the
 * search box closes.
 */
package app.ui.batchtests;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;

public class SearchCloseListener implements SearchView.OnCloseListener {
    public final BatchDetailsTestsFragment fragment;

    public SearchCloseListener(BatchDetailsTestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClose() {
        fragment.tv_search.setVisibility(View.VISIBLE);
        // Returning false lets the SearchView still run its own default close handling after the
        // label is shown.
        return false;
    }
}
