package app.video.core.config;

/**
 * Stand-in for the hosted-video player SDK's captions file (the hosted-video player's SDK, which no
 * registry serves): where it is.
 */
public class CaptionSource {

    private final String url;

    public CaptionSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
