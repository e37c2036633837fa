package app.media.sdk.player.events;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.video.core.player.js.PlayerLifecycleSource;

/**
 * Stand-in for the hosted-video player SDK's event bus (the hosted-video player's SDK, which no
 * registry serves): it keeps the listeners its parts register; the code of a playback error is
 * ExoPlayer's error type, -1 for others.
 */
public class EventDispatcher implements PlayerLifecycleSource {

    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object listener) {
        listeners.add(listener);
    }

    @Override
    public void addListener(Object listener) {
        listeners.add(listener);
    }

    @Override
    public void addItemListener(Object listener) {
        listeners.add(listener);
    }

    @Override
    public void removeItemListener(Object listener) {
        listeners.remove(listener);
    }

    @Override
    public int getErrorCode(Exception error) {
        return error instanceof ExoPlaybackException ? ((ExoPlaybackException) error).type : -1;
    }
}
