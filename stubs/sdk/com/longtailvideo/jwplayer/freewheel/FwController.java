package com.longtailvideo.jwplayer.freewheel;

import android.os.Handler;

import com.longtailvideo.jwplayer.JWPlayerView;

import app.player.PlayerListener;
import app.video.core.player.js.PlayerLifecycleSource;
import app.video.core.player.provider.PlayerProvider;
import freewheel.FwAdRequest;
import player.ui.PlaybackController;

/**
 * Stand-in for the hosted-video player SDK's FreeWheel ad controller (the hosted-video player's
 * SDK, which no registry serves). An ad service is not rebuilt: no ad plays.
 */
public class FwController {

    public FwController(FwAdRequest request, JWPlayerView view, PlayerListener presenter, PlayerLifecycleSource eventBus,
                        PlayerProvider provider, PlaybackController playback, Handler handler) {
    }

    public boolean isAdPlaying() {
        return false;
    }

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }

    public void destroy() {
    }
}
