package video.player.core.config.ads;

/**
 * Stand-in for the hosted-video player SDK's ad-settings contract (the SDK is served by no
 * registry): a setting of a format that copies itself.
 */
public interface AdRequestBuilder {
    AdRequestBuilder copy();

    AdFormat getFormat();
}
