/*
 * Debounced click handler for the play/pause control that passes the tap to the activity's
 * onPlayPauseClicked.
 */
package app.playvideo.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity_ViewBinding;

public class PlayPauseClickListener extends DebouncingOnClickListener {

    public final PlayVideoActivity_ViewBinding viewBinding;
    public final PlayVideoActivity activity;

    public PlayPauseClickListener(PlayVideoActivity_ViewBinding viewBinding, PlayVideoActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The play/pause switching lives in the activity; this class only filters out repeat taps
        // and forwards the rest.
        activity.onPlayPauseClicked();
    }
}
