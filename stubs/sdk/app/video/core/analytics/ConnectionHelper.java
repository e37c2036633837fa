package app.video.core.analytics;

import android.content.Context;

/**
 * Stand-in for the hosted-video player SDK's connection reporter (the hosted-video player's SDK,
 * which no registry serves); the network type reaches the session from the presenter.
 */
public class ConnectionHelper {

    public ConnectionHelper(Context context, PlayerSession session) {
    }
}
