/*
 * Query listener that runs each search text change through the filters of both the ongoing and
 * past tests adapters, so the two lists always filter on the same text.
 */
package app.ui.batchtests;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final BatchDetailsTestsFragment fragment;

    public SearchQueryListener(BatchDetailsTestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // False leaves submit handling to the SearchView, because filtering already happens as the
        // text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty or null query is sent as an empty string rather than null. BatchTestsFilter
        // then builds and publishes a result list, instead of skipping the update as it does for a
        // null query.
        if (TextUtils.isEmpty(s)) {
            BatchDetailsTestsFragment.getOngoingTestsAdapter(fragment).getFilter().filter("");
            BatchDetailsTestsFragment.getPastTestsAdapter(fragment).getFilter().filter("");
        } else {
            BatchDetailsTestsFragment.getOngoingTestsAdapter(fragment).getFilter().filter(s);
            BatchDetailsTestsFragment.getPastTestsAdapter(fragment).getFilter().filter(s);
        }
        // True marks the text change as handled by this listener.
        return true;
    }
}
