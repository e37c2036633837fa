package co.valmera.app.data.model.common.deeplink;

/**
 * A place in the app (a screen name, with up to two parameters of that screen) or on the web (a
 * URL) that a link opens.
 */
public class DeeplinkModel {

    private String screen;
    private String url;
    private String paramOne;
    private String paramTwo;

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getUrl() {
        return url;
    }

    public String getParamOne() {
        return paramOne;
    }

    public void setParamOne(String paramOne) {
        this.paramOne = paramOne;
    }

    public String getParamTwo() {
        return paramTwo;
    }

    public void setParamTwo(String paramTwo) {
        this.paramTwo = paramTwo;
    }
}
