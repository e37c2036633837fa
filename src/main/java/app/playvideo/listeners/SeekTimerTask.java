/*
 * Timer task that updates the seek bar's maximum and position from the player each time it runs.
 */
package app.playvideo.listeners;

import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

import java.util.TimerTask;

public class SeekTimerTask extends TimerTask {

    public final PlayVideoActivity activity;

    public SeekTimerTask(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A TimerTask runs on the Timer's thread, so the view updates are posted to the UI thread;
        // the maximum is set on each run, so it follows the player's current duration.
        activity.runOnUiThread(() -> {
            activity.seekBar.setMax(PlayVideoActivity.getPlayer(activity).getDuration());
            activity.seekBar.setProgress(PlayVideoActivity.getPlayer(activity).getCurrentPosition());
        });
    }

}
