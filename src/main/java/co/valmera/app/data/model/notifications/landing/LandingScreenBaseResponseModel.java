/*
 * Wraps the list of landing screens in a data object, so callers go through
 * getData().getLandingPages(). Either step returns null if that part of the response was missing.
 */
package co.valmera.app.data.model.notifications.landing;

import java.util.ArrayList;

/**
 * The screens a notification can open when it is tapped.
 */
public class LandingScreenBaseResponseModel {

    private LandingScreens data;

    public LandingScreens getData() {
        return data;
    }

    public static class LandingScreens {

        private ArrayList<LandingScreenModel> landingPages;

        public ArrayList<LandingScreenModel> getLandingPages() {
            return landingPages;
        }
    }
}
