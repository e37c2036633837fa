/*
 * Describes a link target as a screen name with two string parameters, or as a URL. url has no
 * setter. The class is Serializable, so it can be stored or passed whole.
 */
package co.valmera.app.data.model.common.deeplink;

import co.valmera.app.data.model.base.NameId;

import java.io.Serializable;

/**
 * A place in the app (a screen name, with up to two parameters of that screen) or on the web (a
 * URL) that a link opens.
 */
public class DeeplinkModel implements Serializable {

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

    /**
     * The chosen first parameter of the screen (a notification's landing screen), by its id.
     */
    public void setFirstParam(NameId param) {
        // Keeps only the NameId's id, as text: an id of 12 stores "12". The name is dropped, and a
        // null param throws NullPointerException.
        this.paramOne = String.valueOf(param.getId());
    }

    public void setSecondParam(NameId param) {
        this.paramTwo = String.valueOf(param.getId());
    }
}
