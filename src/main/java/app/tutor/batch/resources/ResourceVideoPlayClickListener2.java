package app.tutor.batch.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesAdapter;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesAdapter$ResourceItemViewHolder_ViewBinding;

/**
 * Same behaviour as ResourceVideoPlayClickListener, so a second play control on the row can have
 * its own listener instance.
 */
public class ResourceVideoPlayClickListener2 extends DebouncingOnClickListener {

    public final ResourcesAdapter.ResourceItemViewHolder holder;
    public final ResourcesAdapter$ResourceItemViewHolder_ViewBinding binding;

    public ResourceVideoPlayClickListener2(ResourcesAdapter$ResourceItemViewHolder_ViewBinding binding, ResourcesAdapter.ResourceItemViewHolder holder){
        this.binding = binding;
        this.holder = holder;
    }
    @Override
    public void doClick(View v) {
        // Both play listeners call the same handler, so either control plays the video.
        holder.onPlayResourceVideoClicked();
    }
}
