/*
 * Keeps the select-all label and the selected-count label in step with changes reported by
 * SelectionDialog. It also writes the same all-selected flag that SelectAllClickListener reads.
 */
package feemanagement.upcoming.ui;

import android.widget.TextView;

import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;

import feemanagement.SelectionDialog;
import app.deeplink2.DateUtils;

public class SelectionViewListener implements SelectionDialog.SelectionListener {
    public final UpcomingFragment fragment;
    public final TextView selectAllView;
    public final TextView countView;

    public SelectionViewListener(UpcomingFragment fragment, TextView selectAllView, TextView countView) {
        this.fragment = fragment;
        this.selectAllView = selectAllView;
        this.countView = countView;
    }

    @Override
    public void onAllSelectionChanged(boolean isSelected) {
        // Storing the dialog's state here means the next select-all click toggles from what the
        // dialog reported, not from the last button press.
        UpcomingFragment.setAllSelected(fragment, isSelected);
        if (isSelected) {
            selectAllView.setText("DESELECT ALL");
        } else {
            selectAllView.setText("SELECT ALL");
        }
    }

    @Override
    public void onSelectionCountChanged(int selectedCount) {
        // The text comes from DateUtils.formatCount. requireContext throws IllegalStateException
        // if the fragment is no longer attached.
        countView.setText(
                DateUtils.formatCount(fragment.requireContext(), selectedCount)
        );
    }
}
