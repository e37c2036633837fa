package app.player;

import android.content.Context;

import app.video.core.player.js.PlayerLifecycleSource;

/**
 * Stand-in for the hosted-video player SDK's network monitor (the hosted-video player's SDK, which
 * no registry serves; the app's copy of it lacks this class); network changes are not followed.
 */
public class ConnectivityMonitor {

    public ConnectivityMonitor(Context context, PlayerLifecycleSource eventBus) {
    }
}
