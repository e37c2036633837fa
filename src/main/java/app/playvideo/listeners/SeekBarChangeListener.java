/*
 * Seeks the activity's player when the user drags the seek bar; the two tracking callbacks do
 * nothing.
 */
package app.playvideo.listeners;

import android.widget.SeekBar;

import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final PlayVideoActivity activity;

    public SeekBarChangeListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser skips changes made in code, such as the timer's setProgress, which would
        // otherwise seek the player again. The null check covers the time before a player exists.
        if (fromUser && PlayVideoActivity.getPlayer(activity) != null) {
            PlayVideoActivity.getPlayer(activity).seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
