/*
 * Runs on the Timer's background thread, so it posts to the fragment's handler, which stores the
 * query captured at scheduling time and asks the fragment to load data.
 */
package app.fee.unpaid.ui;

import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;

import java.util.TimerTask;

public class SearchTask extends TimerTask {
  public final SearchQueryListener owner;
  public final String query;

  public SearchTask(SearchQueryListener searchQueryListener, String newText) {
    this.owner = searchQueryListener;
    this.query = newText;
  }

  @Override
  public void run() {
    UnpaidFragment.getHandler(owner.fragment).post(() -> {
      owner.fragment.presenter.setSearchQuery(query);
      owner.fragment.loadData(false);
    });
  }
}
