package player.ads.listeners;

import player.ads.MediaTypeEvent;

/**
 * Stand-in for the hosted-video player SDK's listener of MediaTypeEvent (the hosted-video player's
 * SDK, which no registry serves).
 */
public interface MediaTypeListener {
    void handle(MediaTypeEvent event);
}
