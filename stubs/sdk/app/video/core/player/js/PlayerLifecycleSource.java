package app.video.core.player.js;

/**
 * Stand-in for the hosted-video player SDK's event bus (the hosted-video player's SDK, which no
 * registry serves): the listeners that its parts register, and the error code of a playback error.
 */
public interface PlayerLifecycleSource {

    void register(Object listener);

    void addListener(Object listener);

    void addItemListener(Object listener);

    void removeItemListener(Object listener);

    int getErrorCode(Exception error);
}
