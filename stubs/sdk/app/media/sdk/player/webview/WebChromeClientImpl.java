package app.media.sdk.player.webview;

import android.webkit.WebChromeClient;

/**
 * Stand-in for the hosted-video player SDK's chrome client of the player's page (the hosted-video
 * player's SDK, which no registry serves).
 */
public class WebChromeClientImpl extends WebChromeClient {
}
