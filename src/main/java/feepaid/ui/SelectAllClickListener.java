/*
 * Toggles selection of every item in PaidFragment's adapter from a single select-all label. The
 * fragment's all-selected flag decides the direction, and the label text and flag change together
 * so the next click reverses the action.
 */
package feepaid.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;

public class SelectAllClickListener implements View.OnClickListener {

    public final TextView selectAllText;
    public final PaidFragment fragment;

    public SelectAllClickListener(
            final PaidFragment fragment
            , final TextView selectAllText
    ) {
        this.fragment = fragment;
        this.selectAllText = selectAllText;
    }

    @Override
    public void onClick(final View v) {
        if (PaidFragment.isAllSelected(fragment)) {
            // The adapter change is posted to a Handler and runs after this click handler returns.
            // The label and the flag change immediately.
            new Handler().post(() -> PaidFragment.getAdapter(fragment).clearSelection());
            selectAllText.setText("SELECT ALL");
            PaidFragment.setAllSelected(fragment, false);
        }
        else {
            new Handler().post(() -> PaidFragment.getAdapter(fragment).selectAll());
            selectAllText.setText("DESELECT ALL");
            PaidFragment.setAllSelected(fragment, true);
        }
    }
}
