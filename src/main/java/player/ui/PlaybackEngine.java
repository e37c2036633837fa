/*
 * Operations a controller needs from a built player: preparing, surface, speed, volume, seeking,
 * state and timing queries, track formats and its listener registry. MediaPlayerController builds
 * an ExoPlaybackEngine in preparePlayer.
 */
package player.ui;

import android.view.Surface;

import com.google.android.exoplayer2.Format;

import java.util.List;

public interface PlaybackEngine {

    void prepare();

    void setSurface(Surface surface);

    void setAutoPlay(boolean autoPlay);

    void setVolume(float volume);

    /**
     * The position is in milliseconds, as saved by suspendPlayer.
     */
    void seekTo(int windowIndex, int position);

    /**
     * MediaPlayerController calls this instead of prepare() when the start position is positive.
     */
    void setStartPosition(long positionMs);

    int getSelectedTrack(int trackType);

    void setPlaybackSpeed(float playbackSpeed);

    void play();

    void pause();

    boolean isPlaying();

    long getCurrentPosition();

    int getDuration();

    long getBufferedPosition();

    List<Format> getTrackFormats(int trackType);

    PlayerListenerRegistry getListeners();
    void release();
}
