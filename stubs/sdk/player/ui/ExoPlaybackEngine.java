package player.ui;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hosted-video player SDK's playback engine over ExoPlayer (the hosted-video
 * player's SDK, which no registry serves; the app's copy of it lacks this class).
 */
public class ExoPlaybackEngine implements PlaybackEngine {

    private final SimpleExoPlayer player;
    private final PlayerEventDispatcher listeners;
    private final DefaultTrackSelector trackSelector;

    public ExoPlaybackEngine(SimpleExoPlayer player, PlayerEventDispatcher listeners, DefaultTrackSelector trackSelector) {
        this.player = player;
        this.listeners = listeners;
        this.trackSelector = trackSelector;
    }

    @Override
    public void prepare() {
        player.prepare();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        player.setPlayWhenReady(autoPlay);
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void seekTo(int windowIndex, int position) {
        player.seekTo(windowIndex, position);
    }

    @Override
    public void setStartPosition(long positionMs) {
        player.seekTo(positionMs);
        player.prepare();
    }

    /** The index in its group of the track selected for the renderer of that type, or -1. */
    @Override
    public int getSelectedTrack(int trackType) {
        TrackSelection selection = player.getCurrentTrackSelections().get(trackType);
        return selection == null ? -1 : selection.getIndexInTrackGroup(0);
    }

    @Override
    public void setPlaybackSpeed(float playbackSpeed) {
        player.setPlaybackParameters(new PlaybackParameters(playbackSpeed));
    }

    @Override
    public void play() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return (int) player.getDuration();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    /** The formats of every track that the renderers of the given type could play. */
    @Override
    public List<Format> getTrackFormats(int trackType) {
        List<Format> formats = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        for (int renderer = 0; info != null && renderer < info.getRendererCount(); renderer++) {
            if (info.getRendererType(renderer) == trackType) {
                TrackGroupArray groups = info.getTrackGroups(renderer);
                for (int group = 0; group < groups.length; group++) {
                    for (int track = 0; track < groups.get(group).length; track++) {
                        formats.add(groups.get(group).getFormat(track));
                    }
                }
            }
        }
        return formats;
    }

    @Override
    public PlayerListenerRegistry getListeners() {
        return listeners;
    }

    @Override
    public void release() {
        player.release();
    }
}
