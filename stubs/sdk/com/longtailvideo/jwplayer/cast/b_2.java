package com.longtailvideo.jwplayer.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.player.EventBridge;
import app.video.core.config.CaptionStyleProvider;
import app.video.core.player.provider.Provider;

/**
 * Stand-in for the hosted-video player SDK's cast session provider, an internal class with no
 * public name (the hosted-video player's SDK, which no registry serves): the provider that plays
 * through the connected cast session.
 */
public class b_2 implements Provider {

    private final CastContext castContext;
    private String providerId;

    public b_2(CaptionStyleProvider config, CastContext castContext, EventBridge bridge) {
        this.castContext = castContext;
    }

    void setPaused(boolean paused) {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        if (client != null) {
            if (paused) {
                client.pause();
            } else {
                client.play();
            }
        }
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
