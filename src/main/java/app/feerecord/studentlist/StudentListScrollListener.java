/*
 * Triggers loading of the next page of students as the list is scrolled to its end. The
 * presenter's loading and hasMore flags gate the requests, and the activity's current batch filter
 * is passed with the query.
 */
package app.feerecord.studentlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;

public class StudentListScrollListener extends RecyclerView.OnScrollListener {

    public final StudentListActivity activity;

    public StudentListScrollListener(StudentListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Load the next page once the last item becomes visible
        if (linearLayoutManager.findLastVisibleItemPosition() + 1 == linearLayoutManager.getItemCount()) {
            // With 20 items, the end is reached when position 19 is visible. The request fires
            // only if none is already in flight and more pages remain. loading is set first so
            // that later scroll events do not start a duplicate request.
            if (!activity.presenter.isLoading() && activity.presenter.hasMore()) {
                activity.presenter.setLoading(true);
                activity.presenter.searchStudents(activity.batchFilterIds);
            }
        }
    }
}
