package app.player;

/**
 * Stand-in for the hosted-video player SDK's contract of the page's player chrome and its "related"
 * plugin (the hosted-video player's SDK, which no registry serves; the app's copy of it lacks this
 * class).
 */
public interface RelatedPluginApi {
    JsPlayerApi getPlayer();

    void setPreviewVisible(boolean visible);

    void setControlBarVisible(boolean visible);

    void setFullscreenButtonVisible(boolean visible);

    void hideQualityAndAudioTracks();

    void hideCaptions();

    void removeCaptionsHider();

    void registerRelatedEvents();

    void triggerEvent(String eventName, String data);

    void triggerEvent(String eventName, String data1, String data2);

    void triggerEvent(String eventName, String data1, String data2, String data3);
}
