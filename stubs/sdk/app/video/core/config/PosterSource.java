package app.video.core.config;

/**
 * Stand-in for the hosted-video player SDK's poster image (the hosted-video player's SDK, which no
 * registry serves): where it is.
 */
public class PosterSource {

    private final String url;

    public PosterSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
