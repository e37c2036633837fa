package video.player.core.config.ads;

/**
 * Stand-in for the hosted-video player SDK's ad formats (the SDK is served by no registry).
 */
public enum AdFormat {
    FW, IMA
}
