/*
 * Reacts to tab changes in the home activity's view pager. For each selected page it rebuilds the
 * toolbar and looks up the fragment at that position through the activity's pager adapter. It lets
 * the known fragment types refresh themselves and sets the visibility of the floating action
 * button and the help icon for that tab. It reads and writes the activity's fields directly, so
 * those views and the adapter must exist before a page is selected.
 */
package app.home.presenter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import app.base.BaseFragment;
import app.videostore.courses.VideoStoreFragment;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onPageSelected(int position) {
        // The reset runs first so that updateToolbar works on a reset toolbar rather than on the
        // state left by the previous tab.
        activity.resetToolbar();
        activity.updateToolbar();
        // The cast comes before any type check, so every page in the adapter is expected to be a
        // BaseFragment.
        BaseFragment f = (BaseFragment) activity.tabPagerAdapter.getFragment(position);
        if (f instanceof BatchesFragment) {
            ((BatchesFragment) f).setupSearchListener();
            activity.fab_home.setVisibility(View.VISIBLE);
            activity.iv_help_home.setVisibility(View.VISIBLE);
        } else if (f instanceof ChatsListFragment) {
            ((ChatsListFragment) f).onTabSelected();
            activity.fab_home.setVisibility(View.VISIBLE);
            activity.iv_help_home.setVisibility(View.VISIBLE);
        } else if (f instanceof DashboardFragment) {
            ((DashboardFragment) f).onTabSelected();
            // The dashboard and video store tabs hide the action button, while every matched tab
            // keeps the help icon visible.
            activity.fab_home.setVisibility(View.GONE);
            activity.iv_help_home.setVisibility(View.VISIBLE);
        } else if (f instanceof TimeTableFragment) {
            ((TimeTableFragment) f).onTabSelected();
            activity.fab_home.setVisibility(View.VISIBLE);
            activity.iv_help_home.setVisibility(View.VISIBLE);
        } else if (f instanceof VideoStoreFragment) {
            activity.fab_home.setVisibility(View.GONE);
            activity.iv_help_home.setVisibility(View.VISIBLE);
        }
        // This runs for any page, including types not matched above, unless the fragment reports
        // that touch is disabled.
        if (!f.isTouchDisabled()) f.onPermissionsGranted();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
