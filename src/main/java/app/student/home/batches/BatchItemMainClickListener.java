/*
 * A debounced click listener that forwards a click on a batch item's main area to the view
 * holder's onMainClicked. ButterKnife's DebouncingOnClickListener drops repeated clicks that
 * arrive too close together, so one tap triggers one call.
 */
package app.student.home.batches;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.home.batcheslist.BatchListAdapter;
import co.valmera.app.ui.student.home.batcheslist.BatchListAdapter$BatchItemViewHolder_ViewBinding;

public class BatchItemMainClickListener extends DebouncingOnClickListener {
    public final BatchListAdapter.BatchItemViewHolder holder;
    public final BatchListAdapter$BatchItemViewHolder_ViewBinding binding;

    public BatchItemMainClickListener(BatchListAdapter$BatchItemViewHolder_ViewBinding binding, BatchListAdapter.BatchItemViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }
    @Override
    public void doClick(View view) {
        holder.onMainClicked();
    }
}
