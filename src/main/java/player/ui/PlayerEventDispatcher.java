/*
 * Hooks into one SimpleExoPlayer and relays its events to the app's own listener types. The
 * constructor registers this object as the player's metadata, text, event and video listener and
 * adds the media tracker as an analytics listener, so events flow as soon as it exists. Video
 * size, state, seek and error events go to player listeners, cues to text listeners, timeline
 * changes to timeline listeners, playback parameters to audio listeners, and metadata to a single
 * settable listener. Analytics listeners pass straight to the player instead of being kept here.
 */
package player.ui;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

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
        implements MetadataOutput, TextOutput, Player.EventListener, VideoListener, PlayerListenerRegistry {

    public final SimpleExoPlayer player;
    /**
     * Copy-on-write lists let a listener add or remove listeners while an event is being
     * delivered, since each loop walks the snapshot present when it starts. Nothing rejects
     * duplicates, so a listener added twice is called twice, and one remove takes out one copy.
     */
    public final CopyOnWriteArrayList<PlayerStateListener> playerListeners;
    public final CopyOnWriteArrayList<AudioListener> audioListeners;
    public final CopyOnWriteArrayList<CueListener> textListeners;
    public final CopyOnWriteArrayList<player.events.TimelineListener> timelineListeners;
    /**
     * A single slot: setting it replaces the previous listener, and null stops metadata delivery.
     */
    public MetadataListener metadataOutput;

    public PlayerEventDispatcher(SimpleExoPlayer player, PlayerAnalyticsListener mediaTracker) {
        this.playerListeners = new CopyOnWriteArrayList<>();
        this.audioListeners = new CopyOnWriteArrayList<>();
        this.textListeners = new CopyOnWriteArrayList<>();
        this.timelineListeners = new CopyOnWriteArrayList<>();

        this.player = player;
        // Registration happens here, so events that arrive before any listener is added reach no
        // one.
        this.player.addMetadataOutput(this);
        this.player.addTextOutput(this);
        this.player.addListener((Player.EventListener) this);
        this.player.addVideoListener(this);
        this.player.addAnalyticsListener(mediaTracker);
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
    public final void addAudioDebugListener(AnalyticsListener listener) {
        // Analytics listeners are not stored here; they are added to and removed from the player
        // itself.
        this.player.addAnalyticsListener(listener);
    }

    @Override
    public final void removeAudioDebugListener(AnalyticsListener listener) {
        this.player.removeAnalyticsListener(listener);
    }

    /* PLAYER EVENT LISTENERS */

    @Override
    public final void onVideoSizeChanged(
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {

        // MediaPlayerController uses this to pick the video container's resize mode.
        for (PlayerStateListener l : playerListeners) {
            l.onVideoSizeChanged(
                    width,
                    height,
                    unappliedRotationDegrees,
                    pixelWidthHeightRatio);
        }
    }

    /**
     * Callbacks with empty bodies are accepted but not relayed.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onTimelineChanged(
            Timeline timeline,
            Object manifest,
            int reason) {

        // The change reason is dropped; timeline listeners get only the timeline and the manifest.
        for (player.events.TimelineListener l : timelineListeners) {
            l.onTimelineChanged(timeline, manifest);
        }
    }

    @Override
    public final void onTracksChanged(
            TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections) {
    }

    /* TEXT EVENT LISTENERS */

    @Override
    public final void onCues(List<Cue> cues) {
        for (CueListener l : textListeners) {
            l.onCues(cues);
        }
    }

    @Override
    public final void onSeekProcessed() {
        // A processed seek reaches player listeners as onPlayerReset.
        for (PlayerStateListener l : playerListeners) {
            l.onPlayerReset();
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        for (PlayerStateListener l : playerListeners) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        for (PlayerStateListener l : playerListeners) {
            // The ExoPlaybackException is passed on as a plain Exception.
            l.onPlayerError(error);
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    /* METADATA EVENT LISTENERS */

    @Override
    public final void onMetadata(Metadata metadata) {
        if (metadataOutput != null) {
            metadataOutput.onMetadata(metadata);
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        // Keeps the interface's default behavior.
        VideoListener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Speed and pitch changes go only to audio listeners.
        for (AudioListener l : audioListeners) {
            l.onPlaybackParametersChanged(playbackParameters);
        }
    }
}
