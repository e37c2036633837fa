/*
 * Loads the next page when the student list is scrolled to its end. On each scroll event it checks
 * whether the last visible position is the final item and the presenter is neither loading nor out
 * of pages. If so, it asks the fragment to fetch more for the current students type.
 */
package app.tutor.batchstudents;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;

public class StudentsScrollListener extends RecyclerView.OnScrollListener {

    public final StudentsFragment fragment;

    public StudentsScrollListener(StudentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The list must use a LinearLayoutManager or a subclass of it, or this cast throws.
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 20 items, a last visible position of 19 passes this check and 18 does not.
        if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()) {
            if (!fragment.presenter.getLoading() && fragment.presenter.getHasMore()) {
                // Load More Items
                fragment.fetchStudents(false, StudentsFragment.getStudentsType(fragment));
            }
        }
    }
}
