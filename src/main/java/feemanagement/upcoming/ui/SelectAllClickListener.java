/*
 * Toggles selection of every item in the fragment's adapter. The button label and the fragment's
 * all-selected flag are flipped together so that the next click goes the other way.
 */
package feemanagement.upcoming.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;

public class SelectAllClickListener implements View.OnClickListener {
    public final UpcomingFragment fragment;
    public final TextView selectAllView;

    public SelectAllClickListener(UpcomingFragment fragment, TextView selectAllView) {
        this.fragment = fragment;
        this.selectAllView = selectAllView;
    }

    @Override
    public void onClick(View v) {
        // The adapter change is posted to run after this click returns, while the label and flag
        // change at once. A new Handler binds to the calling thread's looper, which is the main
        // thread for click callbacks.
        if (UpcomingFragment.isAllSelected(fragment)) {
            new Handler().post(() -> UpcomingFragment.getAdapter(fragment).clearSelection());
            selectAllView.setText("SELECT ALL");
            UpcomingFragment.setAllSelected(fragment, false);
        } else {
            new Handler().post(() -> UpcomingFragment.getAdapter(fragment).selectAll());
            selectAllView.setText("DESELECT ALL");
            UpcomingFragment.setAllSelected(fragment, true);
        }
    }
}
