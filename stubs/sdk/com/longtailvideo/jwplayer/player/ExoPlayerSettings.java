package com.longtailvideo.jwplayer.player;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

/**
 * Stand-in for the hosted-video player SDK's native-playback settings (the hosted-video player's
 * SDK, which no registry serves): ExoPlayer's load control and whether HLS streams prepare without
 * loading chunks.
 */
public class ExoPlayerSettings {

    private LoadControl loadControl = new DefaultLoadControl();
    private boolean chunkLessPreparation;

    public LoadControl getLoadControl() {
        return loadControl;
    }

    public boolean isChunkLessPreparationEnabled() {
        return chunkLessPreparation;
    }
}
