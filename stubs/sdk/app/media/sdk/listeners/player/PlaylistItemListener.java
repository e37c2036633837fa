package app.media.sdk.listeners.player;

/**
 * Stand-in for the hosted-video player SDK's listener of playlist-item events (the hosted-video
 * player's SDK, which no registry serves); the player's settings may hear them.
 */
public interface PlaylistItemListener {
}
