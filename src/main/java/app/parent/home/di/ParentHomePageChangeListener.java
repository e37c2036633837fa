/*
 * Handles page switches in ParentHomeActivity's ViewPager. On each selection it refreshes the tab
 * views and FAB state, then fetches the fragment at that position from the tab adapter. It tells
 * the known fragment types they were selected, hides the home FAB for some of them, and asks the
 * fragment to load its data the first time it is shown. The scroll callbacks do nothing.
 */
package app.parent.home.di;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import app.base.BaseFragment;
import app.videostore.courses.VideoStoreFragment;

public class ParentHomePageChangeListener implements ViewPager.OnPageChangeListener {

    public final ParentHomeActivity activity;

    public ParentHomePageChangeListener(ParentHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onPageSelected(int position) {
        // These resets run before the fragment checks, so a branch below that hides the FAB always
        // acts after resetFabState has run.
        activity.updateTabViews();
        activity.resetFabState();

        // The cast fails if the adapter returns a fragment that is not a BaseFragment; a null
        // result fails at hasLoadedData below.
        BaseFragment fragment = (BaseFragment) activity.tabPagerAdapter.getFragment(position);

        // Only the first matching branch runs. BatchesFragment gets onTabSelected but keeps the
        // FAB as resetFabState left it. VideoStoreFragment only hides the FAB, and any other
        // BaseFragment goes straight to the data check.
        if (fragment instanceof BatchesFragment) {
            ((BatchesFragment) fragment).onTabSelected();
        } else if (fragment instanceof ChatsListFragment) {
            ((ChatsListFragment) fragment).onTabSelected();
            activity.fab_home.setVisibility(View.GONE);
        } else if (fragment instanceof StudentDashboardFragment) {
            ((StudentDashboardFragment) fragment).onTabSelected();
            activity.fab_home.setVisibility(View.GONE);
        } else if (fragment instanceof TimeTableFragment) {
            ((TimeTableFragment) fragment).onTabSelected();
            activity.fab_home.setVisibility(View.GONE);
        } else if (fragment instanceof VideoStoreFragment) {
            activity.fab_home.setVisibility(View.GONE);
        }

        // Load the fragment's data lazily the first time its page is shown
        if (!fragment.hasLoadedData()) {
            fragment.loadData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
