package com.longtailvideo.jwplayer.c;

import com.longtailvideo.jwplayer.JWPlayerView;

/**
 * Stand-in for the hosted-video player SDK's ad view provider, an internal class with no public
 * name (the hosted-video player's SDK, which no registry serves); no ad is shown in it.
 */
public class j_2 {

    public j_2(JWPlayerView view) {
    }
}
