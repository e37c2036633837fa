package app.player;

/**
 * Stand-in for the hosted-video player SDK's contract of the page's player (the hosted-video
 * player's SDK, which no registry serves; the app's copy of it lacks this class).
 */
public interface JsPlayerApi {
    void play();

    void pause();

    void setCaptions(int index);

    void setFullscreen(boolean toggle);

    void mute();

    void seek(double time);

    void setQuality(int index);

    void setControls(boolean isEnabled);

    void setMute(boolean mute);

    void setBackgroundTransparent(boolean transparent);

    void setPlaybackRate(float speed);

    void setAudioTrack(int index);

    void trigger(String event, String params);
}
