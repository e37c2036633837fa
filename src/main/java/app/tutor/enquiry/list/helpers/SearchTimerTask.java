/*
 * Timer task that, when run, sets the presenter's filter query and reloads the enquiry list.
 * Unlike SearchTask, it sets no fetch source.
 */
package app.tutor.enquiry.list.helpers;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import java.util.TimerTask;

public class SearchTimerTask extends TimerTask {

    public final EnquiriesActivity activity;
    public final String query;

    public SearchTimerTask(EnquiriesActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        // Posted through the activity's handler because this method runs on the Timer's thread.
        EnquiriesActivity.getHandler(activity).post(() -> {
            activity.presenter.setFilterQuery(query);
            EnquiriesActivity.refreshEnquiries(activity);
        });
    }
}
