/*
 * Debounced click listener for a resource row's title. The base class filters quick repeated
 * clicks and calls doClick, which hands the click straight to the row's view holder.
 */
package app.tutor.batch.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesAdapter;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesAdapter$ResourceItemViewHolder_ViewBinding;

/**
 * Forwards a debounced click on a resource row's title to its view holder, which plays the video
 * as ResourceVideoPlayClickListener does for the play control.
 */
public class ResourceTitleClickListener extends DebouncingOnClickListener {

    /**
     * The holder whose onPlayResourceVideoClicked runs on each accepted click.
     */
    public final ResourcesAdapter.ResourceItemViewHolder holder;
    public final ResourcesAdapter$ResourceItemViewHolder_ViewBinding binding;

    /**
     * The binding comes first and the holder second, the reverse of the field order.
     */
    public ResourceTitleClickListener(ResourcesAdapter$ResourceItemViewHolder_ViewBinding binding, ResourcesAdapter.ResourceItemViewHolder holder){
        this.binding = binding;
        this.holder = holder;
    }
    @Override
    public void doClick(View v) {
        // Both play listeners call the same handler, so either control plays the video.
        holder.onPlayResourceVideoClicked();
    }
}
