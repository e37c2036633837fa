package app.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hosted-video player SDK's queue of scripts (the hosted-video player's SDK, which
 * no registry serves; the app's copy of it lacks this class): those waiting for the page's set-up,
 * and the one waiting for the ad information.
 */
public class PendingScriptQueue {

    public final WebViewScriptRunner runner;
    public final List<PendingScript> queued = new ArrayList<>();
    public PendingScript deferred;

    public PendingScriptQueue(WebViewScriptRunner runner) {
        this.runner = runner;
    }
}
