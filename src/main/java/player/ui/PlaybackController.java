/*
 * Lifecycle contract for a controller that owns one playback engine: prepare builds it, pause and
 * release drop it, suspend and resume keep it while freeing the video surface, and the setters
 * supply listeners, the session and the caption style. MediaPlayerController implements it.
 */
package player.ui;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import app.video.core.config.CaptionStyleProvider;
import app.player.PlayerListener;
import player.events.PlayerCreatedListener;

import java.util.Map;

public interface PlaybackController {

    void pausePlayer();

    void suspendPlayer();

    void resumePlayer();

    void startPlayer();

    /**
     * A type of -1 lets MediaPlayerController infer the stream kind from the URL.
     */
    PlaybackEngine preparePlayer(
            String mediaUrl,
            boolean autoPlay,
            long position,
            boolean withListener,
            int type,
            Map<String, String> requestHeaders,
            float playbackSpeed);

    void releasePlayer(boolean clearRenderersAndCallbacks);

    void setMetadataOutput(AnalyticsListener metadataOutput);

    void setPlayerListener(PlayerCreatedListener playerListener);

    void setCaptionStyle(CaptionStyleProvider styleProvider);

    void setPlayerSession(PlayerListener wrapper);
    /**
     * ** SHOW PLAYER **
     */
    void showPlayer();
}
