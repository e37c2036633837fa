package co.valmera.app.data.model.jwplayer;


/**
 * A help video offered on a screen: where its button shows (an AppConstants.HelpVideoType value), the button's text and the video's link.
 */
public class HelpVideoData {

    private String type;
    private String buttonText;
    private String videoUrl;

    public String getType() {
        return type;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
