package player.ads.listeners;

import player.ads.FullscreenEvent;

/**
 * Stand-in for the hosted-video player SDK's listener of FullscreenEvent (the hosted-video player's
 * SDK, which no registry serves).
 */
public interface FullscreenListener {
    void handle(FullscreenEvent event);
}
