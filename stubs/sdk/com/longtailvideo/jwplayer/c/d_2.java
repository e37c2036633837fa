package com.longtailvideo.jwplayer.c;

import player.ui.PlaybackController;

/**
 * Stand-in for the hosted-video player SDK's ad playback adapter, an internal class with no public
 * name (the hosted-video player's SDK, which no registry serves); the ad controller's stand-in
 * plays no ads, so it needs nothing of the content's playback.
 */
public class d_2 {

    public d_2(PlaybackController playback) {
    }
}
