package app.video.core.util;

/**
 * Stand-in for the hosted-video player SDK's feature switches (the hosted-video player's SDK, which
 * no registry serves): each has the value its caller gives as the default.
 */
public enum FeatureFlag {
    CHROMECAST, FREEWHEEL, IMA;

    public boolean isEnabled(boolean defaultValue) {
        return defaultValue;
    }
}
