package app.video.core.config;

import android.content.Context;

/**
 * Stand-in for the hosted-video player SDK's app information for the player's page (the hosted-
 * video player's SDK, which no registry serves): the app's package.
 */
public class ContextInfo {

    public final String packageName;

    public ContextInfo(Context context) {
        this.packageName = context.getPackageName();
    }
}
