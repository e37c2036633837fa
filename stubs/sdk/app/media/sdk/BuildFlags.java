package app.media.sdk;

/**
 * Stand-in for the hosted-video player SDK's build flags (the hosted-video player's SDK, which no
 * registry serves): a release build.
 */
public final class BuildFlags {
    public static final boolean DEBUG = false;
}
