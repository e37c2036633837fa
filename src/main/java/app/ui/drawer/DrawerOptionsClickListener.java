/*
 * Handles a tap on a drawer option. An option that carries a deeplink is logged to both analytics
 * objects under its display name and routed through DeeplinkRouter with the presenter's selected
 * id; the drawer closes in every case.
 */
package app.ui.drawer;

import app.analytics.CommonAnalytics;
import app.analytics.ScreenAnalytics;
import app.deeplink2.DeeplinkRouter;

import co.valmera.app.data.model.drawer.DrawerOptionsModel;
import co.valmera.app.ui.common.drawer.DrawerBaseActivity;
import co.valmera.app.ui.common.drawer.DrawerOptionsAdapter;

import java.util.HashMap;

public class DrawerOptionsClickListener implements DrawerOptionsAdapter.OptionClickListener {
    public final DrawerBaseActivity activity;

    public DrawerOptionsClickListener(DrawerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClicked(DrawerOptionsModel model) {
        // An option without a deeplink model only closes the drawer and logs no analytics event.
        if (model.getDeeplinkModel() != null) {

            HashMap<String, Object> props = new HashMap<>();
            props.put("drawerItem", model.getDisplayName());
            CommonAnalytics.INSTANCE.logEvent(model.getDisplayName());
            ScreenAnalytics.INSTANCE.sideMenuItemClick(activity, props);

            DeeplinkRouter.INSTANCE.openDeeplink(activity, model.getDeeplinkModel(), activity.getDrawerPresenter().getSelectedId());
        }
        // This runs after routing too, so the drawer is closed even when a new screen has just
        // been opened.
        DrawerBaseActivity.getDrawer(activity).close();
    }
}
