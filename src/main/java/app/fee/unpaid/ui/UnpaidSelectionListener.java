/*
 * Receives selection callbacks from SelectionDialog and mirrors them on the unpaid screen: the
 * fragment's all-selected flag, the select-all label and the selected-count text.
 */
package app.fee.unpaid.ui;

import android.widget.TextView;

import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;

import feemanagement.SelectionDialog;
import app.deeplink2.DateUtils;

public class UnpaidSelectionListener implements SelectionDialog.SelectionListener {
  public final UnpaidFragment fragment;
  public final TextView selectAllText;
  public final TextView selectedCountText;

  public UnpaidSelectionListener(UnpaidFragment fragment, TextView selectAllText,
      TextView selectedCountText) {
    this.fragment = fragment;
    this.selectAllText = selectAllText;
    this.selectedCountText = selectedCountText;
  }

  @Override
  public void onAllSelectionChanged(boolean selectAll) {
    UnpaidFragment.setAllSelected(fragment, selectAll);
    if (selectAll) {
      // These are the same labels SelectAllClickListener sets, so its next tap toggles in the
      // right direction.
      selectAllText.setText("DESELECT ALL");
    } else {
      selectAllText.setText("SELECT ALL");
    }
  }

  @Override
  public void onSelectionCountChanged(int selectedCount) {
    // requireContext throws IllegalStateException if the fragment is no longer attached when the
    // count changes.
    selectedCountText.setText(DateUtils.formatCount(fragment.requireContext(), selectedCount));
  }
}
