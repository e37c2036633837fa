/*
 * Passes a click on a resource row's play view to the holder's video handler; the ButterKnife base
 * class ignores repeat clicks that arrive before clicking is re-enabled on the main thread.
 */
package app.tutor.batch.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter;
import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter$ViewHolder_ViewBinding;

public class PlayResourceVideoListener extends DebouncingOnClickListener {

    public final VideoResourceAdapter$ViewHolder_ViewBinding binding;
    public final VideoResourceAdapter.ViewHolder holder;

    public PlayResourceVideoListener(VideoResourceAdapter$ViewHolder_ViewBinding binding, VideoResourceAdapter.ViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The view argument is not used; the holder handles playback.
        holder.onPlayResourceVideoClicked();
    }
}
