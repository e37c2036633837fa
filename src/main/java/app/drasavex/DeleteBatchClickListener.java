/*
 * Debounced click handler for the delete-batch control that passes the tap to the activity's
 * onDeleteBatchClicked.
 */
package app.drasavex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity_ViewBinding;

public class DeleteBatchClickListener extends DebouncingOnClickListener {

    public final DrasaVexActivity_ViewBinding viewBinding;
    public final DrasaVexActivity activity;

    public DeleteBatchClickListener(DrasaVexActivity_ViewBinding viewBinding, DrasaVexActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The superclass filters out rapid repeat taps, so this runs once for each tap it accepts.
        activity.onDeleteBatchClicked();
    }
}
