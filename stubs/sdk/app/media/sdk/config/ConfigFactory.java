package app.media.sdk.config;

import android.content.Context;

import app.video.core.analytics.AnalyticsSettings;

/**
 * Stand-in for the hosted-video player SDK's analytics settings factory (the hosted-video player's
 * SDK, which no registry serves).
 */
public final class ConfigFactory {

    public static AnalyticsSettings create(Context context) {
        return new AnalyticsSettings();
    }
}
