package co.valmera.app.data.model.common.deeplink;

/**
 * A place in the app (a screen name) or on the web (a URL) that a link opens.
 */
public class DeeplinkModel {

    private String screen;
    private String url;
    private String paramOne;

    public String getScreen() {
        return screen;
    }

    public String getUrl() {
        return url;
    }

    /**
     * What the screen opens (a course's id, for example).
     */
    public String getParamOne() {
        return paramOne;
    }
}
