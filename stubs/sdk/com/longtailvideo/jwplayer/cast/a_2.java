package com.longtailvideo.jwplayer.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.longtailvideo.jwplayer.JWPlayerView;

import app.player.EventBridge;
import app.player.PlayerListener;
import app.video.core.analytics.PlayerSession;

/**
 * Stand-in for the hosted-video player SDK's cast manager, an internal class with no public name
 * (the hosted-video player's SDK, which no registry serves): it holds the cast context and the
 * presenter that hears of casting, and pauses or resumes the cast session's media with the screen.
 */
public class a_2 {

    public final CastContext a;
    public PlayerListener b;
    private final b_2 sessionProvider;

    public a_2(Context context, EventBridge bridge, JWPlayerView view, PlayerSession session, b_2 sessionProvider, String castSettings) {
        this.a = CastContext.getSharedInstance(context);
        this.sessionProvider = sessionProvider;
    }

    /** Resumes the cast media. */
    public void a() {
        sessionProvider.setPaused(false);
    }

    /** Pauses the cast media. */
    public void b() {
        sessionProvider.setPaused(true);
    }
}
