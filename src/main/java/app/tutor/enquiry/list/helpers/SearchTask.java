/*
 * Timer task that applies a search query to the enquiry list. When it runs, it sets the
 * presenter's filter query, marks the fetch as coming from search, and reloads.
 */
package app.tutor.enquiry.list.helpers;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import java.util.TimerTask;

/*Search is currently being run after every 0.5 seconds delay since last user input*/
public class SearchTask extends TimerTask {
    public final SearchQueryListener listener;
    public final String query;

    public SearchTask(SearchQueryListener listener, String query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    public void run() {
        // Timer tasks run on the Timer's own thread, so the work is posted through the activity's
        // handler instead.
        EnquiriesActivity.getHandler(listener.activity).post(() -> {
            listener.activity.presenter.setFilterQuery(query);
            EnquiriesActivity.setFetchSource(listener.activity, "search");
            EnquiriesActivity.refreshEnquiries(listener.activity);
        });
    }
}
