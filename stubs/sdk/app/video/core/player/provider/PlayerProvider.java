package app.video.core.player.provider;

import android.os.Handler;

import com.longtailvideo.jwplayer.c.e_2;
import com.longtailvideo.jwplayer.cast.a_2;
import com.longtailvideo.jwplayer.freewheel.FwController;

import app.video.core.analytics.MediaConfig;
import app.video.core.config.CaptionStyleProvider;
import app.video.core.player.js.PlayerLifecycleSource;
import fullscreen.FullscreenHelper;
import player.ui.MediaPlayerController;

/**
 * Stand-in for the hosted-video player SDK's provider that plays on the device (the hosted-video
 * player's SDK, which no registry serves): it pauses and resumes the native playback, and holds the
 * item's ad controllers.
 */
public class PlayerProvider implements Provider {

    private final MediaPlayerController controller;
    private String providerId = "player";
    public FwController fwController;
    public e_2 imaManager;

    public PlayerProvider(Handler handler, MediaPlayerController controller, PlayerLifecycleSource eventBus,
                          CaptionStyleProvider config, FullscreenHelper fullscreenHelper, MediaConfig mediaConfig, a_2 castManager) {
        this.controller = controller;
    }

    public void pause() {
        controller.pausePlayer();
    }

    public void resume() {
        controller.startPlayer();
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
