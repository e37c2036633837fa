package app.player;

import org.json.JSONArray;

import app.video.core.config.CaptionStyleProvider;
import app.video.core.player.js.PlayerLifecycleSource;
import app.video.core.player.provider.Provider;
import app.video.core.player.provider.ProviderType;
import app.video.core.setup.AdsLoadedInfo;
import player.core.PlayerControls;

/**
 * Stand-in for the hosted-video player SDK's presenter contract (the hosted-video player's SDK,
 * which no registry serves; the app's copy of it lacks this class): what the player's page, its
 * providers and its native playback tell the presenter, and what they ask of it. It is also the
 * full-screen listener, and the native playback's session: a session pads the captions above the
 * player's controls (its safe region), and registers playback listeners on the event bus.
 */
public interface PlayerListener extends video.player.core.playback.PlayerListener {

    ProviderType getProviderType();

    CaptionStyleProvider getPlaylistItem();

    PlayerLifecycleSource getEventBus();

    void setPlayerFullscreen(boolean fullscreen);

    void setAutoplayState(boolean shouldAutoplay);

    void getSafeRegion(SafeRegionCallback safeRegionCallback);

    void onAdsLoaded(AdsLoadedInfo info);

    void notifyTimersStarted();

    void setAdsEnabled(boolean adsEnabled);

    Provider getProvider(ProviderType type);

    void sendSdkName(String sdkName);

    void sendMetadata(String metadataType, String data);

    void applySafeRegion(String safeRegion);

    void notifyItemLoaded(String playListJson);

    void notifySubtitlesTracks(String playerId, JSONArray tracks, int selected);

    void notifySubtitlesChanged(String event, JSONArray tracks, int selected);

    void notifyAudioTracks(String playerId, JSONArray tracks, int selected);

    void notifyAudioTrackChanged(String playerId, JSONArray tracks, int selected);

    void notifyQualityLevels(String playerId, JSONArray qualities);

    void notifyQualityChanged(String playerId, JSONArray qualities, int selectedQualityIndex);

    void notifyStateChange(String playerId, PlayerState state);

    void notifyPlaybackRate(String playerId, float playbackRate);

    void notifySeeked(String event, double pos);

    void notifySeekableRange(String playerId, double pos);

    void notifyError(String player, Exception error);

    void simulateTap();

    default void attachPlayer(PlayerControls controls) {
        getSafeRegion(controls::updateCaptionPadding);
    }

    default PlayerLifecycleSource getItemRegistry() {
        return getEventBus();
    }

    /** The presenter keeps its layout when the system bars show. */
    @Override
    default void onSystemUiShown() {
    }
}
