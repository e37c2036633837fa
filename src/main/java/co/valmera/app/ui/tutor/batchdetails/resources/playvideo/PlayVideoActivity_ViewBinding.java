/*
 * Binds the player screen's seek bar, title label and play/pause button to the activity, and sends
 * a tap on the button to it through PlayPauseClickListener. unbind nulls the three fields, then
 * detaches the listener, and it throws if run twice.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.playvideo;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.playvideo.listeners.PlayPauseClickListener;

/**
 * Connects the video player's views to the activity fields and routes the play/pause click to it.
 */
public class PlayVideoActivity_ViewBinding implements Unbinder {
    public PlayVideoActivity target;
    public View playPauseView;

    public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
        this.target = target;
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
        // The view is found untyped and then cast for the field, so the same plain View serves as
        // the click target and is kept in playPauseView.
        View view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'btn_play_pause' and method 'onPlayPauseClicked'");
        target.btn_play_pause = Utils.castView(view, R.id.btn_play_pause, "field 'btn_play_pause'", Button.class);
        // Kept here because unbind nulls btn_play_pause before it clears the listener.
        playPauseView = view;
        view.setOnClickListener(new PlayPauseClickListener(this, target));
    }

    @Override
    public void unbind() {
        PlayVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.seekBar = null;
        target.tv_video_title = null;
        target.btn_play_pause = null;
        playPauseView.setOnClickListener(null);
        playPauseView = null;
    }
}
