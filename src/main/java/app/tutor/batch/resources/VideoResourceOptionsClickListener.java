/*
 * Click listener for a video resource row's options control. The base class drops quick repeated
 * clicks and passes the rest to doClick, which calls the holder's onResourceOptionsClicked.
 */
package app.tutor.batch.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter;
import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter$ViewHolder_ViewBinding;

/**
 * Debounced click handler that opens the options for one resource row through its holder.
 */
public class VideoResourceOptionsClickListener extends DebouncingOnClickListener {

    public final VideoResourceAdapter$ViewHolder_ViewBinding binding;
    /**
     * Each listener is tied to a single holder object for its whole life.
     */
    public final VideoResourceAdapter.ViewHolder holder;

    public VideoResourceOptionsClickListener(VideoResourceAdapter$ViewHolder_ViewBinding binding, VideoResourceAdapter.ViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onResourceOptionsClicked();
    }
}
