/*
 * Runs on a Timer thread when the search delay ends, and hands the filtering of the fragment's
 * adapter by the captured query to the fragment's Handler.
 */
package app.tutor.timetable.ui;

import android.os.Handler;

import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import java.util.TimerTask;

public class SearchFilterTask extends TimerTask {
    public final String query;
    public final SearchQueryListener outer;

    public SearchFilterTask(SearchQueryListener outer, String query) {
        this.outer = outer;
        this.query = query;
    }

    @Override
    public void run() {
        Handler handler = TimeTableFragment.getHandler(outer.fragment);
        // Posting through the handler runs the filter call on that handler's thread rather than on
        // the Timer's own thread.
        handler.post(() -> TimeTableFragment.getAdapter(outer.fragment).getFilter().filter(query));
    }
}
