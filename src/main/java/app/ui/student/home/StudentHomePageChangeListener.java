/*
 * Reacts to tab changes on the student home pager. On each selection it refreshes the toolbar,
 * hides the keyboard, notifies the newly shown fragment and sets the home floating button's
 * visibility for that tab. Last, it re-runs the fragment's permission-granted hook when the
 * fragment is attached and accepting touches.
 */
package app.ui.student.home;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.videostore.courses.VideoStoreFragment;

import app.base.BaseFragment;

import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

public class StudentHomePageChangeListener implements ViewPager.OnPageChangeListener {

    public final StudentHomeActivity activity;

    public StudentHomePageChangeListener(StudentHomeActivity activity) {
        this.activity = activity;
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onPageSelected(int position) {
        activity.updateToolbar();
        activity.hideKeyboard();
        // The adapter's fragment must be a BaseFragment, because this cast happens before any type
        // check.
        BaseFragment fragment = (BaseFragment) activity.tabPagerAdapter.getFragment(position);
        // Only the batches tab shows the floating button. The chat, dashboard, timetable and video
        // store tabs hide it, and any other fragment type leaves it as it was.
        if (fragment instanceof BatchesFragment) {
            ((BatchesFragment) fragment).onTabSelected();
            activity.fab_home.setVisibility(View.VISIBLE);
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
            // The video store tab gets no onTabSelected call.
            activity.fab_home.setVisibility(View.GONE);


        }
        // This check runs for every fragment type, listed above or not.
        if (!fragment.isTouchDisabled() && fragment.isAdded())
            fragment.onPermissionsGranted();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
