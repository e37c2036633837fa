package app.video.core.tasks;

import app.video.core.config.CaptionStyleProvider;
import video.player.core.config.ads.AdFormat;

/**
 * Stand-in for the hosted-video player SDK's ad-format check (the hosted-video player's SDK, which
 * no registry serves).
 */
public final class AdFormatChecker {

    public static boolean supports(CaptionStyleProvider item, AdFormat format) {
        return item.getAdRequest() != null && item.getAdRequest().getFormat() == format;
    }
}
