/*
 * Reacts to page selection in the free resources pager by calling onPermissionsGranted on the
 * newly selected fragment, unless that fragment reports that touch is disabled. The scroll
 * callbacks are left empty.
 */
package app.ui.freeresources;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;

import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;

public class FreeResourcesPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FreeResourcesActivity activity;

    public FreeResourcesPageChangeListener(FreeResourcesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The cast expects the pager adapter to return a BaseFragment for every position; any
        // other type throws ClassCastException.
        BaseFragment fragment = (BaseFragment)FreeResourcesActivity.getPagerAdapter(activity).getFragment(position);
        if (!fragment.isTouchDisabled()) {
            fragment.onPermissionsGranted();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
