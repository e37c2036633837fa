/*
 * Debounced click handler that forwards a tap on its view to the batch details activity's
 * back-press handling, once the debouncing base class has filtered out rapid repeats.
 */
package app.batchdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity_ViewBinding;

public class BatchBackClickListener extends DebouncingOnClickListener {

    public final BatchDetailsActivity_ViewBinding binding;
    public final BatchDetailsActivity activity;

    public BatchBackClickListener(BatchDetailsActivity_ViewBinding binding, BatchDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBackPressed();
    }
}
