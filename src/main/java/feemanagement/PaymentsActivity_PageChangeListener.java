/*
 * Responds to a tab selection in the payments activity's ViewPager. It loads the selected
 * fragment's data if needed, clears and hides search, and reports the tab's title to screen
 * analytics.
 */
package feemanagement;

import androidx.viewpager.widget.ViewPager;

import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;

import app.analytics.ScreenAnalytics;
import app.base.BaseFragment;

import java.util.HashMap;

public class PaymentsActivity_PageChangeListener implements ViewPager.OnPageChangeListener {
  public final PaymentsActivity activity;

  public PaymentsActivity_PageChangeListener(PaymentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    // The cast requires every page the adapter returns to be a BaseFragment; a page of any other
    // type throws ClassCastException here.
    BaseFragment fragment = (BaseFragment) PaymentsActivity.getPagerAdapter(activity).getFragment(position);
    // hasLoadedData prevents a reload, so returning to a tab keeps the data it already has.
    if(!fragment.hasLoadedData())
        fragment.loadData();
    // Both search widgets are cleared before search is hidden, so the newly selected tab starts
    // with no query.
    PaymentsActivity.getSearchView(activity).clear();
    PaymentsActivity.getSearchContainer(activity).clear();
    activity.showSearch(false);
    HashMap<String, Object> eventProperties = new HashMap<>();
    eventProperties.put("tabName", PaymentsActivity.getPagerAdapter(activity).getPageTitle(position));
    ScreenAnalytics.INSTANCE.paymentTabs(activity, eventProperties);

  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }
}
