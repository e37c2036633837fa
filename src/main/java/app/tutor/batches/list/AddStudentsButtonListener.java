/*
 * Click listener for the add-students control of a batch list row. DebouncingOnClickListener drops
 * clicks that come before its re-enable post runs and passes the rest to doClick, which forwards
 * to the row's view holder.
 */
package app.tutor.batches.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter;
import co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter$BatchItemViewHolder_ViewBinding;

public class AddStudentsButtonListener extends DebouncingOnClickListener {

    public final BatchListAdapter$BatchItemViewHolder_ViewBinding binding;

    public final BatchListAdapter.BatchItemViewHolder holder;

    /**
     * Both references are stored when the listener is built. The holder must be non-null by the
     * time a click arrives, because doClick dereferences it.
     */
    public AddStudentsButtonListener(BatchListAdapter$BatchItemViewHolder_ViewBinding binding, BatchListAdapter.BatchItemViewHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onAddStudentsClicked();
    }
}
