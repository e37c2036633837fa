package app.video.core.player.provider;

/**
 * Stand-in for the hosted-video player SDK's kinds of playback provider (the hosted-video player's
 * SDK, which no registry serves): the device's own player or a cast receiver.
 */
public enum ProviderType {
    PLAYER_PROVIDER, CAST_PROVIDER
}
