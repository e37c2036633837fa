package com.longtailvideo.jwplayer.c;

import android.content.Context;
import android.os.Handler;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.longtailvideo.jwplayer.JWPlayerView;

import app.player.EventBridge;
import app.player.PlayerListener;
import app.video.core.ExperimentalApi;
import app.video.core.analytics.MediaConfig;
import app.video.core.model.playlist.PlaylistItem;
import app.video.core.player.js.PlayerLifecycleSource;
import app.video.core.player.provider.PlayerProvider;
import player.ui.PlaybackController;
import video.player.core.config.ads.AdRequestBuilder;

import java.util.List;

/**
 * Stand-in for the hosted-video player SDK's IMA ad controller, an internal class with no public
 * name (the hosted-video player's SDK, which no registry serves). An ad service is not rebuilt: it
 * requests no ads, so no ad ever plays, pauses or resumes.
 */
public class e_2 {

    public e_2(Context context, ImaSdkFactory factory, ImaSdkSettings settings, d_2 playbackAdapter, JWPlayerView view,
               j_2 viewProvider, PlayerProvider provider, PlaybackController playback, EventBridge bridge,
               PlayerListener presenter, PlayerLifecycleSource eventBus, MediaConfig config, ExperimentalApi experimentalApi) {
    }

    /** Sets up the ads of an item's playlist. */
    public void a(AdRequestBuilder adRequest, List<PlaylistItem> playlist, Handler handler) {
    }

    /** Whether an ad plays. */
    public boolean b() {
        return false;
    }

    /** Pauses the ad. */
    public void c() {
    }

    /** Resumes the ad. */
    public void d() {
    }

    /** Releases the controller. */
    public void e() {
    }
}
