package app.video.core.player.js;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.player.PlayerListener;

/**
 * Stand-in for the hosted-video player SDK's safe-region handler (the hosted-video player's SDK,
 * which no registry serves): the page's answer reaches the presenter on the main thread.
 */
public class SafeRegionHandler {

    private final Handler handler;
    public PlayerListener listener;

    public SafeRegionHandler(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void onSafeRegion(String safeRegion) {
        handler.post(() -> listener.applySafeRegion(safeRegion));
    }
}
