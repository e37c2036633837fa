package app.media.sdk.player.events;

import android.os.Handler;

/**
 * Stand-in for the hosted-video player SDK's receiver of the page's player events (the hosted-video
 * player's SDK, which no registry serves): the object the page calls as WebPlayerEventHandler; the
 * events are not passed on.
 */
public class PlayerEventHandler {

    public PlayerEventHandler(Handler handler, EventDispatcher eventDispatcher) {
    }
}
