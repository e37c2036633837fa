package player.events;

import player.ui.PlaybackEngine;

/**
 * Stand-in for the hosted-video player SDK's listener of a new native player (the hosted-video
 * player's SDK, which no registry serves).
 */
public interface PlayerCreatedListener {
    void onPlayerCreated(PlaybackEngine player);
}
