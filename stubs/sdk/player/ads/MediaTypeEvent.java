package player.ads;

/**
 * Stand-in for the hosted-video player SDK's event of the media type an item plays (the hosted-
 * video player's SDK, which no registry serves).
 */
public class MediaTypeEvent {

    private final String mimeType;

    public MediaTypeEvent(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
