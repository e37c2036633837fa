/*
 * Debounces search typing for the unpaid list. Each text change restarts a 500 ms timer whose
 * SearchTask applies the query, and clearing the text cancels any pending search.
 */
package app.fee.unpaid.ui;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;

import java.util.Timer;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
  public final UnpaidFragment fragment;

  public SearchQueryListener(UnpaidFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit handling to the SearchView, since the timer already runs the
    // search.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    if (TextUtils.isEmpty(newText)) {
      UnpaidFragment.getTimer(fragment).cancel();
      // The query is cleared and data reloaded only once the search view has a laid-out width.
      if (fragment.search_view.getWidth() > 0) {
        fragment.presenter.setSearchQuery(null);
        fragment.loadData(false);
      }
    } else {
      // Restart the timer so the search runs 500 ms after the last change
      UnpaidFragment.getTimer(fragment).cancel();
      // A cancelled java.util.Timer rejects new tasks, so a fresh Timer must replace it before
      // scheduling.
      UnpaidFragment.setTimer(fragment, new Timer());
      UnpaidFragment.getTimer(fragment).schedule(new SearchTask(this, newText), 500L);
    }
    return true;
  }
}
