/*
 * Debounced click listener that sends a tap on a batch row's add-students control to
 * onAddStudentsClicked on that row's view holder. DebouncingOnClickListener decides which taps
 * reach doClick.
 */
package app.tutor.batches.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter;
import co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter$BatchItemViewHolder_ViewBinding;

public class AddStudentsClickListener extends DebouncingOnClickListener {

    public final BatchListAdapter$BatchItemViewHolder_ViewBinding binding;

    public final BatchListAdapter.BatchItemViewHolder holder;

    public AddStudentsClickListener(BatchListAdapter$BatchItemViewHolder_ViewBinding binding, BatchListAdapter.BatchItemViewHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The view argument is not read; the stored holder fixes which row handles the click,
        // whichever view fired it.
        this.holder.onAddStudentsClicked();
    }
}
