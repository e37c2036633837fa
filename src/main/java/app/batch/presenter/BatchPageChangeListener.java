/*
 * Reacts when the batch details pager settles on a page: it takes that page's fragment from the
 * activity's pager adapter, starts its permission-granted handling unless its touch is disabled,
 * and records whether the homework tab is showing. Scroll callbacks do nothing.
 */
package app.batch.presenter;

import androidx.viewpager.widget.ViewPager;

import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;

import app.base.BaseFragment;

public class BatchPageChangeListener implements ViewPager.OnPageChangeListener {
  public final StudentBatchDetailsActivity activity;

  public BatchPageChangeListener(StudentBatchDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The cast needs every pager item to be a BaseFragment.
    BaseFragment baseFragment = (BaseFragment) StudentBatchDetailsActivity.getPagerAdapter(activity).getItem(position);
    if (!baseFragment.isTouchDisabled()) {
      baseFragment.onPermissionsGranted();
    }
    // The flag is true only for a HomeworkFragment and false for any other page.
    StudentBatchDetailsActivity.setHomeworkSelected(activity, baseFragment instanceof HomeworkFragment);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
