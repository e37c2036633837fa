package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.SystemClock;
import android.widget.FrameLayout;

import app.video.core.ExperimentalApi;

/**
 * Stand-in for the hosted-video player's view (the video host's SDK, which no registry serves): a
 * renderer that draws nothing. It keeps the stream it was given, whether it plays and where it
 * is, so that the screen around it runs.
 */
public class JWPlayerView extends FrameLayout {

    private String file;
    private boolean playing;
    private long positionMs;
    private long playingSince;
    private final ExperimentalApi experimentalApi = new ExperimentalApi();

    public JWPlayerView(Context context) {
        super(context);
    }

    /**
     * Loads a stream, to start at startMs.
     */
    public void load(String file, long startMs) {
        this.file = file;
        this.positionMs = startMs;
        this.playing = false;
    }

    public String getFile() {
        return file;
    }

    public void play() {
        if (!playing && file != null) {
            playing = true;
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (playing) {
            positionMs = getPosition();
            playing = false;
        }
    }

    /**
     * Releases the stream: the player stops and holds nothing.
     */
    public void onDestroy() {
        pause();
        file = null;
    }

    public ExperimentalApi getExperimentalAPI() {
        return experimentalApi;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Where the stream is, in ms.
     */
    public long getPosition() {
        // Unlike the SDK's player, which reports how far the media has played, this adds clock
        // time since play(): loaded at 5000 and played 2000 ms, it gives 7000.
        return positionMs + (playing ? SystemClock.elapsedRealtime() - playingSince : 0);
    }
}
