package player.ui;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import e.g.a.a.I;
import e.g.a.a.K;
import e.g.a.a.a.b_2;
import e.g.a.a.g.f_2;
import e.g.a.a.w;
import e.g.a.a.y;
import player.events.AudioListener;
import player.events.CueListener;
import player.events.MetadataListener;
import player.events.PlayerStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Single point of communication between ExoPlayer events and local player listeners
 */
public final class PlayerEventDispatcher
        implements f_2, e.g.a.a.k.k_2, y.b_2, e.g.a.a.p.q_2, PlayerListenerRegistry {

    /**
     * Wraps a single player for its whole life. The constructor registers this dispatcher with it,
     * so one instance exists per player.
     */
    public final I player;
    /**
     * Copy-on-write lists let listeners add or remove themselves during a dispatch; each loop
     * iterates a snapshot. Adding the same listener twice calls it twice, and remove drops one
     * occurrence.
     */
    public final CopyOnWriteArrayList<PlayerStateListener> playerListeners;
    public final CopyOnWriteArrayList<AudioListener> audioListeners;
    public final CopyOnWriteArrayList<CueListener> textListeners;
    public final CopyOnWriteArrayList<player.events.TimelineListener> timelineListeners;
    /**
     * Metadata goes to a single listener, so setMetadataListener replaces any earlier one.
     */
    public MetadataListener metadataOutput;

    public PlayerEventDispatcher(I player, PlayerAnalyticsListener mediaTracker) {
        this.playerListeners = new CopyOnWriteArrayList<>();
        this.audioListeners = new CopyOnWriteArrayList<>();
        this.textListeners = new CopyOnWriteArrayList<>();
        this.timelineListeners = new CopyOnWriteArrayList<>();

        this.player = player;
        // The dispatcher registers under four callback types, and mediaTracker is registered
        // beside it. Both get every event from the start.
        this.player.a((f_2) this);
        this.player.b((e.g.a.a.k.k_2) this);
        this.player.b((y.b_2) this);
        this.player.b((e.g.a.a.p.q_2) this);
        this.player.b(mediaTracker);
    }

    @Override
    public final void setMetadataListener(MetadataListener listener) {
        this.metadataOutput = listener;
    }

    @Override
    public final void addAudioListener(AudioListener listener) {
        this.audioListeners.add(listener);
    }

    @Override
    public final void removeAudioListener(AudioListener listener) {
        this.audioListeners.remove(listener);
    }

    @Override
    public final void addTextListener(CueListener listener) {
        this.textListeners.add(listener);
    }

    @Override
    public final void removeTextListener(CueListener listener) {
        this.textListeners.remove(listener);
    }

    @Override
    public final void addTimelineListener(player.events.TimelineListener listener) {
        this.timelineListeners.add(listener);
    }

    @Override
    public final void removeTimelineListener(player.events.TimelineListener listener) {
        this.timelineListeners.remove(listener);
    }

    @Override
    public final void addPlayerListener(PlayerStateListener listener) {
        this.playerListeners.add(listener);
    }

    @Override
    public final void removePlayerListener(PlayerStateListener listener) {
        this.playerListeners.remove(listener);
    }

    @Override
    public final void addAudioDebugListener(b_2 listener) {
        this.player.a(listener);
    }

    @Override
    public final void removeAudioDebugListener(b_2 listener) {
        this.player.a(listener);
    }

    /* PLAYER EVENT LISTENERS */

    @Override
    public final void a(
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {

        for (PlayerStateListener l : playerListeners) {
            l.onVideoSizeChanged(
                    width,
                    height,
                    unappliedRotationDegrees,
                    pixelWidthHeightRatio);
        }
    }

    @Override
    public final void a(boolean isLoading) {
    }

    @Override
    public final void b(boolean shuffleModeEnabled) {
    }

    @Override
    public final void a(
            K timeline,
            Object manifest,
            int reason) {

        // The change reason is not forwarded to timeline listeners.
        for (player.events.TimelineListener l : timelineListeners) {
            l.onTimelineChanged(timeline, manifest);
        }
    }

    @Override
    public final void a(
            TrackGroupArray trackGroups,
            e.g.a.a.l.k_2 trackSelections) {
    }

    /* TEXT EVENT LISTENERS */

    @Override
    public final void a(List<e.g.a.a.k.b_2> cues) {
        for (CueListener l : textListeners) {
            l.onCues(cues);
        }
    }

    @Override
    public final void b() {
        for (PlayerStateListener l : playerListeners) {
            l.onPlayerReset();
        }
    }

    @Override
    public final void a(boolean playWhenReady, int playbackState) {
        for (PlayerStateListener l : playerListeners) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(int repeatMode) {
    }

    @Override
    public final void a(ExoPlaybackException error) {
        for (PlayerStateListener l : playerListeners) {
            l.onPlayerError(error);
        }
    }

    @Override
    public final void c(int playbackState) {
    }

    /* METADATA EVENT LISTENERS */

    @Override
    public final void a(Metadata metadata) {
        // Metadata is dropped when no listener is set.
        if (metadataOutput != null) {
            metadataOutput.onMetadata(metadata);
        }
    }

    @Override
    public void a(int width, int height) {
        // This is delegated to e.g.a.a.p.p_2.a with this dispatcher as its first argument.
        e.g.a.a.p.p_2.a(this, width, height);
    }

    @Override
    public final void a(w playbackParameters) {
        for (AudioListener l : audioListeners) {
            l.onPlaybackParametersChanged(playbackParameters);
        }
    }
}
