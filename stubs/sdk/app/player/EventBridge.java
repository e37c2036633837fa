package app.player;

import app.video.core.config.CaptionStyleProvider;
import app.video.core.player.js.PlayerLifecycleSource;

/**
 * Stand-in for the hosted-video player SDK's playback state shared by its parts (the hosted-video
 * player's SDK, which no registry serves; the app's copy of it lacks this class): the player's
 * settings, the item being played and whether it plays by itself.
 */
public class EventBridge {

    public final CaptionStyleProvider settings;
    public CaptionStyleProvider item;
    public boolean autoplayEnabled;

    public EventBridge(PlayerLifecycleSource eventBus, CaptionStyleProvider settings) {
        this.settings = settings;
        this.item = settings;
    }

    /** Forgets the autoplay state of the item played before. */
    public void reset() {
        autoplayEnabled = false;
    }
}
