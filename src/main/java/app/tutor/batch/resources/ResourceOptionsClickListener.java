/*
 * Debounced tap on a resource row's options control, forwarded to the row's holder. Taps that
 * arrive before the listener re-enables itself on the main thread are dropped, so a burst of taps
 * reaches the holder once.
 */
package app.tutor.batch.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesAdapter;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesAdapter$ResourceItemViewHolder_ViewBinding;

public class ResourceOptionsClickListener extends DebouncingOnClickListener {

    public final ResourcesAdapter.ResourceItemViewHolder holder;
    public final ResourcesAdapter$ResourceItemViewHolder_ViewBinding binding;

    public ResourceOptionsClickListener(ResourcesAdapter$ResourceItemViewHolder_ViewBinding binding, ResourcesAdapter.ResourceItemViewHolder holder){
        this.binding = binding;
        this.holder = holder;
    }
    @Override
    public void doClick(View v) {
        holder.onResourceOptionsClicked();

    }
}
