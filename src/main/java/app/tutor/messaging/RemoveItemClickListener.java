/*
 * Sends a debounced click on a selected item's remove control to that item's view holder,
 * onRemoveItemClicked. The debouncing base class drops rapid repeat clicks before doClick runs.
 */
package app.tutor.messaging;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.composemessage.SelectedItemsAdapter;
import co.valmera.app.ui.tutor.composemessage.SelectedItemsAdapter$SelectedItemsViewHolder_ViewBinding;

public class RemoveItemClickListener extends DebouncingOnClickListener {
    /**
     * The row's view binding is stored with the holder, but doClick only uses the holder.
     */
    public final SelectedItemsAdapter$SelectedItemsViewHolder_ViewBinding binding;
    public final SelectedItemsAdapter.SelectedItemsViewHolder holder;

    public RemoveItemClickListener(SelectedItemsAdapter$SelectedItemsViewHolder_ViewBinding binding, SelectedItemsAdapter.SelectedItemsViewHolder holder) {

        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onRemoveItemClicked();
    }
}
