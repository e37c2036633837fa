/*
 * Each constant carries a lowercase string that getType returns, e.g. HOSTED gives "hosted".
 */
package app.deeplink2;

/**
 * Where a video is hosted: YouTube, or the video host the course player plays by key.
 */
public enum VideoType {
    YOUTUBE("youtube"), HOSTED("hosted");

    private final String type;

    VideoType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
