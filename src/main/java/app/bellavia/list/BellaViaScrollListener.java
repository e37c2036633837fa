/*
 * Pages the fragment's student list while scrolling. When the last visible row is the final item,
 * and the presenter is neither loading nor out of data, it asks the fragment to load more.
 */
package app.bellavia.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;

public class BellaViaScrollListener extends RecyclerView.OnScrollListener {

    public final BellaViaFragment fragment;

    public BellaViaScrollListener(BellaViaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // With 20 items, this holds once row index 19 is the last one visible, since 19 + 1 equals
        // the item count of 20.
        if((linearLayoutManager.findLastVisibleItemPosition() + 1) == linearLayoutManager.getItemCount()) {
            // Without the isLoading check, repeated scroll callbacks near the bottom would start
            // overlapping requests.
            if(!fragment.presenter.isLoading() && fragment.presenter.hasMore()) {
                BellaViaFragment.loadStudents(fragment,false);
            }
        }
    }
}
