/*
 * Debounced click listener for the main area of a batch list row. Clicks that pass the debounce in
 * DebouncingOnClickListener call onMainClicked on the row's view holder.
 */
package app.tutor.batches.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter;
import co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter$BatchItemViewHolder_ViewBinding;

public class BatchItemMainClickListener extends DebouncingOnClickListener {

    public final BatchListAdapter$BatchItemViewHolder_ViewBinding binding;

    public final BatchListAdapter.BatchItemViewHolder holder;

    public BatchItemMainClickListener(BatchListAdapter$BatchItemViewHolder_ViewBinding binding, BatchListAdapter.BatchItemViewHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The holder is fixed at construction, so a click is always reported to the row the
        // listener was built for.
        this.holder.onMainClicked();
    }
}
