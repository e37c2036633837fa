package app.video.core.player.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * Stand-in for the hosted-video player SDK's page-ready handler (the hosted-video player's SDK,
 * which no registry serves): the page calls onReady once its player is set up.
 */
public class InitializationHandler {

    public Listener listener;

    public InitializationHandler(Context context) {
    }

    @JavascriptInterface
    public void onReady() {
        if (listener != null) {
            listener.onSetupComplete();
        }
    }

    public interface Listener {
        void onSetupComplete();
    }
}
