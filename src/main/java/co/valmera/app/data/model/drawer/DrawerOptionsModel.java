/*
 * Pairs a drawer entry's label with the deeplink it opens; nothing here sets either field, so
 * callers can only read them.
 */
package co.valmera.app.data.model.drawer;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;

/**
 * An option of the side drawer and the screen it opens.
 */
public class DrawerOptionsModel {

    private String displayName;
    private DeeplinkModel deeplink;

    public String getDisplayName() {
        return displayName;
    }

    public DeeplinkModel getDeeplinkModel() {
        return deeplink;
    }
}
