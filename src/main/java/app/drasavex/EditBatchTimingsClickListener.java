/*
 * Debounced click handler for the edit-batch-timings control that passes the tap to the activity's
 * onEditBatchTimingsClicked.
 */
package app.drasavex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity_ViewBinding;

public class EditBatchTimingsClickListener extends DebouncingOnClickListener {

    public final DrasaVexActivity_ViewBinding viewBinding;
    public final DrasaVexActivity activity;

    public EditBatchTimingsClickListener(DrasaVexActivity_ViewBinding viewBinding, DrasaVexActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The superclass filters out rapid repeat taps, so this runs once for each tap it accepts.
        activity.onEditBatchTimingsClicked();
    }
}
