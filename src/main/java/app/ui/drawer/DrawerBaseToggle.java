package app.ui.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.analytics.ScreenAnalytics;

import co.valmera.app.ui.common.drawer.DrawerBaseActivity;

import java.util.HashMap;

/**
 * Drawer toggle that refreshes the hosting activity's options menu and the hamburger icon state
 * whenever the drawer settles open or closed.
 */
public class DrawerBaseToggle extends ActionBarDrawerToggle {

    public final DrawerBaseActivity drawerActivity;

    public DrawerBaseToggle(final DrawerBaseActivity activity, final Activity externalActivity,
                            final DrawerLayout drawerLayout, final Toolbar toolbar,
                            final int openDrawerContentDescRes, final int closeDrawerContentDescRes) {
        // The external activity goes to the toolbar toggle while the drawer activity is kept for
        // menu and analytics calls.
        super(externalActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerActivity = activity;
    }

    /**
     * Called when a drawer has settled in a completely open state.
     * The drawer is interactive at this point.
     *
     * @param drawerView Drawer view that is now open
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Rebuilds the options menu so items can depend on drawer state.
        drawerActivity.invalidateOptionsMenu();
        syncState();
        // Logs the hamburger click only once the drawer is fully open, with no extra properties.
        ScreenAnalytics.INSTANCE.homeHamburgerClick(drawerActivity.getActivityContext(), new HashMap<>());
    }

    /**
     * Called when a drawer has settled in a completely closed state.
     *
     * @param drawerView Drawer view that is now closed
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Same menu refresh as on open, without an analytics event.
        drawerActivity.invalidateOptionsMenu();
        syncState();
    }

}
