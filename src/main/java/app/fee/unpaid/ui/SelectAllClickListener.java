/*
 * Toggles select-all on the unpaid list. It flips the fragment's all-selected flag and the button
 * label at once, and queues the adapter's selectAll or clearSelection.
 */
package app.fee.unpaid.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;

public class SelectAllClickListener implements View.OnClickListener {
  public final UnpaidFragment fragment;
  public final TextView selectAllButton;

  public SelectAllClickListener(UnpaidFragment fragment, TextView selectAllButton) {
    this.fragment = fragment;
    this.selectAllButton = selectAllButton;
  }

  @Override
  public void onClick(View view) {
    if (UnpaidFragment.isAllSelected(fragment)) {
      // new Handler() binds to the calling thread's looper, so the adapter change runs after this
      // click returns rather than inside it.
      new Handler().post(() -> UnpaidFragment.getAdapter(fragment).clearSelection());
      selectAllButton.setText("SELECT ALL");
      UnpaidFragment.setAllSelected(fragment, false);
    } else {
      new Handler().post(() -> UnpaidFragment.getAdapter(fragment).selectAll());
      selectAllButton.setText("DESELECT ALL");
      UnpaidFragment.setAllSelected(fragment, true);
    }
  }
}
