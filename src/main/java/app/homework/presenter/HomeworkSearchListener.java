/*
 * Debounces the homework search box. Each non-empty change cancels the pending timer and schedules
 * the query to apply 500 ms later, so only the last of several quick keystrokes triggers a reload.
 * Clearing the box drops any pending task and reloads without a filter.
 */
package app.homework.presenter;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;

import java.util.Timer;

public class HomeworkSearchListener implements SearchView.OnQueryTextListener {

    public final HomeworkFragment fragment;

    public HomeworkSearchListener(HomeworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            HomeworkFragment.getSearchTimer(fragment).cancel();
            // The reload on clear happens only while the search view's width is above zero.
            if (fragment.search_view.getWidth() > 0) {
                fragment.presenter.setSearchText(null);
                fragment.reloadHomeworks();
            }
        } else {
            HomeworkFragment.getSearchTimer(fragment).cancel();
            // A cancelled java.util.Timer cannot schedule tasks again, so a new one replaces it
            // each time.
            HomeworkFragment.setSearchTimer(fragment, new Timer());
            HomeworkFragment.getSearchTimer(fragment).schedule(new SearchQueryTimerTask(this, newText), 500);
        }

        return true;
    }
}
