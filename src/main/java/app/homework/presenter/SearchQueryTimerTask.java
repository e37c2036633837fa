/*
 * Timer task that applies a delayed search query. run executes on the timer's thread and posts to
 * the fragment's handler, so setting the query on the presenter and reloading happen on that
 * handler's thread.
 */
package app.homework.presenter;

import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;

import java.util.TimerTask;

public class SearchQueryTimerTask extends TimerTask {

    public final String query;
    public final HomeworkSearchListener l;

    public SearchQueryTimerTask(HomeworkSearchListener l, String query) {
        this.l = l;
        this.query = query;
    }

    @Override
    public void run() {
        HomeworkFragment.getHandler(l.fragment).post(() -> {
            l.fragment.presenter.setSearchText(query);
            l.fragment.reloadHomeworks();
        });
    }
}
