package app.video.core.util;

import android.webkit.WebView;

/**
 * Stand-in for the hosted-video player SDK's script helper (the hosted-video player's SDK, which no
 * registry serves): runs a script in the page of a web view.
 */
public final class WebViewUtil {

    public static void evaluate(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
