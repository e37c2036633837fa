/*
 * Plays one YouTube video, whose id comes in the "param_video_id" extra, through VideoPlayerImpl
 * starting at position zero. A Timer task runs every second from creation until onDestroy, while a
 * seek bar listener and a play/pause button drive the player. The button label follows the
 * player's state after each tap. Back asks before leaving instead of finishing at once.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.playvideo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;

import app.playvideo.listeners.ExitDialogListener;
import app.playvideo.listeners.SeekBarChangeListener;
import app.playvideo.listeners.SeekTimerTask;
import app.video.player.PlayerState;
import app.video.player.VideoPlayerImpl;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Timer;

/**
 * Plays a YouTube video by its id ("param_video_id"): play and pause, a seek bar kept in step with
 * the player every second, and a question before leaving.
 */
public class PlayVideoActivity extends BaseActivity {

    public SeekBar seekBar;
    public Button btn_play_pause;
    public TextView tv_video_title;

    public VideoPlayerImpl player;
    private Timer seekTimer;
    private Unbinder unbinder;

    /**
     * Static access to the player for the listener and timer classes, which are given only the
     * activity.
     */
    public static VideoPlayerImpl getPlayer(PlayVideoActivity activity) {
        return activity.player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        unbinder = ButterKnife.bind(this);
        String videoId = getIntent().getStringExtra("param_video_id");
        // The title label shows the video id itself.
        tv_video_title.setText(videoId);
        player = new VideoPlayerImpl();
        player.loadVideo(videoId, 0f);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        seekTimer = new Timer();
        // The task first runs at once and then every 1000 ms, on the Timer's own background thread
        // rather than the main thread.
        seekTimer.schedule(new SeekTimerTask(this), 0, 1000);
        showPlayPause();
    }

    public void onPlayPauseClicked() {
        if (player.getState() == PlayerState.PLAYING) {
            player.pause();
        } else {
            player.play();
        }
        // The label is read from the state after the call, so it names the action the next tap
        // will take: Pause while playing.
        showPlayPause();
    }

    private void showPlayPause() {
        btn_play_pause.setText(player.getState() == PlayerState.PLAYING ? R.string.pause : R.string.play);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_video)
                .setPositiveButton(R.string.yes, new ExitDialogListener(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops further ticks, which would reach this activity through
        // SeekTimerTask after its views are unbound.
        seekTimer.cancel();
        unbinder.unbind();
        super.onDestroy();
    }
}
