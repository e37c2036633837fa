/*
 * Holds a help video's type, banner text and page link; all three are only read here and have no
 * setters.
 */
package co.valmera.app.data.model.jwplayer;

/**
 * A help video of a screen: where it shows (an AppConstants.HelpVideoType value), the text of its
 * banner, and the page that plays it.
 */
public class HelpVideoData {

    private String type;
    private String buttonText;
    private String url;

    public String getType() {
        return type;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUrl() {
        return url;
    }
}
