/*
 * Registration points for the listener kinds a playback engine relays: one replaceable metadata
 * listener, add and remove pairs for audio, cue, timeline and state listeners, and add and remove
 * for analytics listeners. PlayerEventDispatcher implements it.
 */
package player.ui;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import player.events.AudioListener;
import player.events.CueListener;
import player.events.MetadataListener;
import player.events.PlayerStateListener;

public interface PlayerListenerRegistry {
    void setMetadataListener(MetadataListener listener);
    void addAudioListener(AudioListener listener);
    void removeAudioListener(AudioListener listener);
    void addTextListener(CueListener listener);
    void removeTextListener(CueListener listener);
    void addTimelineListener(player.events.TimelineListener listener);
    void removeTimelineListener(player.events.TimelineListener listener);
    void addPlayerListener(PlayerStateListener listener);
    void removePlayerListener(PlayerStateListener listener);
    void addAudioDebugListener(AnalyticsListener listener);
    void removeAudioDebugListener(AnalyticsListener listener);
}
