/*
 * Timer task that runs a sign-ups search for one captured query when its delay expires.
 */
package app.ui.signups.di;

import co.valmera.app.ui.tutor.signups.SignUpsActivity;

import java.util.TimerTask;

public class SearchDebounceTask extends TimerTask {

    public final SearchTextListener listener;
    public final String query;

    public SearchDebounceTask(SearchTextListener listener, String query) {
        this.listener = listener;
        this.query = query;
    }

    @Override
    public void run() {
        // run executes on the Timer's background thread, so the search is posted to the activity's
        // Handler and runs on that handler's thread.
        SignUpsActivity.getHandler(listener.activity).post(() -> {
            SignUpsActivity.searchSignUps(listener.activity, query);
        });
    }
}
