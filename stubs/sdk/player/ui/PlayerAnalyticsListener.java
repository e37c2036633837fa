package player.ui;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

/**
 * Stand-in for the hosted-video player SDK's media tracker (the hosted-video player's SDK, which no
 * registry serves; the app's copy of it lacks this class): ExoPlayer's event logger, which also
 * hears the media source's and the DRM sessions' events.
 */
public class PlayerAnalyticsListener extends EventLogger implements MediaSourceEventListener, DrmSessionEventListener {

    public PlayerAnalyticsListener(MappingTrackSelector trackSelector) {
        super(trackSelector);
    }
}
