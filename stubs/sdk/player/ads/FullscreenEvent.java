package player.ads;

/**
 * Stand-in for the hosted-video player SDK's full-screen event (the hosted-video player's SDK,
 * which no registry serves).
 */
public class FullscreenEvent {

    private final boolean fullscreen;

    public FullscreenEvent(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }
}
