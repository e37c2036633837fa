package app.media.sdk.util;

import android.webkit.WebView;

import app.media.sdk.player.events.EventDispatcher;
import app.player.PlayerPresenter;
import app.video.core.player.provider.PlayerProvider;

/**
 * Stand-in for the hosted-video player SDK's binder of the player's page to the presenter (the
 * hosted-video player's SDK, which no registry serves); nothing is bound.
 */
public class WebPlayerBinder {

    public WebPlayerBinder(WebView webView, PlayerPresenter presenter, EventDispatcher eventDispatcher, PlayerProvider provider) {
    }
}
