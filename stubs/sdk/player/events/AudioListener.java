package player.events;

import com.google.android.exoplayer2.PlaybackParameters;

/**
 * Stand-in for the hosted-video player SDK's listener of audio changes (the hosted-video player's
 * SDK, which no registry serves).
 */
public interface AudioListener {
    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
}
