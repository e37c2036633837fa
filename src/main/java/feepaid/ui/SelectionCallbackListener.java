/*
 * Receives selection updates from SelectionDialog and mirrors them in the fragment's all-selected
 * flag, the select-all label and a count label.
 */
package feepaid.ui;

import android.widget.TextView;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;

import feemanagement.SelectionDialog;
import app.deeplink2.DateUtils;

public class SelectionCallbackListener implements SelectionDialog.SelectionListener {

    public final PaidFragment fragment;
    public final TextView selectAllText, countText;

    public SelectionCallbackListener(
            final PaidFragment fragment
            , final TextView selectAllText
            , final TextView countText
    ) {
        this.fragment = fragment;
        this.selectAllText = selectAllText;
        this.countText = countText;
    }

    @Override
    public void onAllSelectionChanged(final boolean isAllSelected) {
        // The fragment flag is updated along with the label, so that SelectAllClickListener, which
        // reads the flag, toggles in the right direction on the next click.
        PaidFragment.setAllSelected(fragment, isAllSelected);
        if (isAllSelected)
        {
            selectAllText.setText("DESELECT ALL");
        }
        else
        {
            selectAllText.setText("SELECT ALL");
        }

    }

    @Override
    public void onSelectionCountChanged(final int selectedCount) {
        // The count is formatted by DateUtils.formatCount with the fragment's context;
        // requireContext throws if the fragment is not attached.
        countText.setText(DateUtils.formatCount(fragment.requireContext(), selectedCount));
    }
}
