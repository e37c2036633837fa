package app.video.core.util;

import app.video.core.config.CaptionStyleProvider;

/**
 * Stand-in for the hosted-video player SDK's settings check (the hosted-video player's SDK, which
 * no registry serves); the settings are used as they are.
 */
public final class ConfigUtil {

    public static void applyConfig(CaptionStyleProvider item) {
    }
}
