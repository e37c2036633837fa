/*
 * Filters the attendance list live as the search text changes by passing the text to the list
 * fragment's adapter filter; submitting does nothing extra.
 */
package app.attendance;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.attendance.AttendanceActivity;

public class AttendanceSearchQueryListener implements SearchView.OnQueryTextListener {
  public final AttendanceActivity activity;

  public AttendanceSearchQueryListener(AttendanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onQueryTextChange(String query) {
    // TextUtils.isEmpty is true for null as well as "", so a cleared or null query filters with ""
    // and never passes null to the filter.
    if (TextUtils.isEmpty(query)) {
      AttendanceActivity.getListFragment(activity).getAdapter().getFilter().filter("");
    } else {
      AttendanceActivity.getListFragment(activity).getAdapter().getFilter().filter(query);
    }
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit handling to the SearchView's default behaviour.
    return false;
  }
}
