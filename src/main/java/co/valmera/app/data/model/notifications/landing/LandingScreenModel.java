/*
 * Read-only holder with no setters. paramOne and paramTwo are NameId lists handed out as stored,
 * so a caller that changes them changes this model.
 */
package co.valmera.app.data.model.notifications.landing;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

/**
 * A screen a notification can open (screen, as DeeplinkRouter names it), and the choices of its
 * first and second parameter, if it takes any.
 */
public class LandingScreenModel {

    private String screen;
    private String name;
    private ArrayList<NameId> paramOne;
    private ArrayList<NameId> paramTwo;

    public String getScreen() {
        return screen;
    }

    public String getName() {
        return name;
    }

    public ArrayList<NameId> getParamOne() {
        return paramOne;
    }

    public ArrayList<NameId> getParamTwo() {
        return paramTwo;
    }
}
