/*
 * Click handler that hides the fragment's search label, which SearchCloseListener later shows
 * again.
 */
package app.ui.batchtests;

import android.view.View;

import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;

public class SearchHideClickListener implements View.OnClickListener {
    public final BatchDetailsTestsFragment fragment;

    public SearchHideClickListener(BatchDetailsTestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.tv_search.setVisibility(View.GONE);
    }
}
