package app.video.core.player.provider;

/**
 * Stand-in for the hosted-video player SDK's playback provider contract (the hosted-video player's
 * SDK, which no registry serves): the id that the page knows it by.
 */
public interface Provider {
    String getProviderId();

    void setProviderId(String providerId);
}
