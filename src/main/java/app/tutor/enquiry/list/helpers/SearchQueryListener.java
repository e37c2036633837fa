/*
 * Debounces typing in the search box. Each non-empty change restarts a 500 ms timer whose task
 * applies the query. Clearing the box cancels any pending search and reloads the list at once.
 */
package app.tutor.enquiry.list.helpers;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import java.util.Timer;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final EnquiriesActivity activity;

    public SearchQueryListener(EnquiriesActivity activity) {
        this.activity = activity;
    }

    //Query is searched as the user is typing the query
    @Override
    public boolean onQueryTextChange(String query) {
        if (TextUtils.isEmpty(query)) {
            // The pending task is cancelled, so a search for text typed before clearing cannot run
            // after the reset.
            EnquiriesActivity.getTimer(activity).cancel();
            EnquiriesActivity.setSearchQuery(activity, null);
            activity.presenter.setFilterQuery(null);
            EnquiriesActivity.refreshEnquiries(activity);
            if (EnquiriesActivity.getUnselectedEnquiries(activity).size() > 0)
                EnquiriesActivity.setSelectAllChecked(activity, false);
        } else {
            EnquiriesActivity.setSearchQuery(activity, query);
            EnquiriesActivity.getTimer(activity).cancel();
            // A cancelled java.util.Timer cannot schedule new tasks, so a fresh Timer replaces it
            // each time. For example, three keystrokes 200 ms apart run one search, 500 ms after
            // the last.
            EnquiriesActivity.setTimer(activity, new Timer());
            EnquiriesActivity.getTimer(activity).schedule(new SearchTask(this, query), 500L);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String arg0) {
        // Returning false leaves submit handling to SearchView's default action.
        return false;
    }

}
