/*
 * Reacts to tab changes in the batch details pager. The selected page's fragment gets
 * onPermissionsGranted unless its touch is disabled, and the activity records whether that page is
 * a homework tab. The fab is then hidden, and a screen analytics event is sent carrying the
 * current tab title under "batchTab". The two scroll callbacks do nothing.
 */
package app.batchdetails;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;

import app.analytics.ScreenAnalytics;
import app.base.BaseFragment;

import java.util.HashMap;

public class BatchTabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final BatchDetailsActivity activity;

    public BatchTabPageChangeListener(BatchDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onPageSelected(int position) {
        // The cast requires every page returned by the adapter to be a BaseFragment; any other
        // type throws ClassCastException here.
        BaseFragment fragment = (BaseFragment) BatchDetailsActivity.getPagerAdapter(activity).getFragment(position);
        if (!fragment.isTouchDisabled()) {
            fragment.onPermissionsGranted();
        }
        BatchDetailsActivity.setHomeworkTabSelected(activity, fragment instanceof HomeworkFragment);
        activity.fab_batch_details.setVisibility(View.GONE);
        HashMap<String, Object> properties = activity.getAnalyticsProperties();
        properties.put("batchTab", BatchDetailsActivity.getPagerAdapter(activity).getPageTitle(activity.viewPager.getCurrentItem()));
        ScreenAnalytics.INSTANCE.soldaNix(activity,properties);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}
