/*
 * Handles the home toolbar's help click: it logs an event, sends a help-and-support analytics
 * event naming the current tab, and then opens help and support.
 */
package app.base;

import android.view.View;

import co.valmera.app.ui.base.BaseHomeActivity;

import app.analytics.ScreenAnalytics;
import app.deeplink2.AppConstants;

import java.util.HashMap;

public class HomeToolbarClickListener implements View.OnClickListener {

    public final BaseHomeActivity activity;

    public HomeToolbarClickListener(BaseHomeActivity baseHomeActivity) {
        this.activity = baseHomeActivity;
    }

    @Override
    public void onClick(View view) {
        AppConstants.logEvent(activity, "H&S Toolbar click");
        // Any failure while building or sending the analytics map, such as a null adapter or
        // pager, is printed and swallowed, so the help screen still opens.
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Stores the title of the tab shown at the moment of the click under fromScreen.
            map.put("fromScreen", activity.tabPagerAdapter.getPageTitle(activity.viewPager.getCurrentItem()));
            ScreenAnalytics.INSTANCE.helpAndSupport(activity, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.openHelpAndSupport();
    }
}
