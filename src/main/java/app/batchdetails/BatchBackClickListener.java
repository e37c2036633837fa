package app.batchdetails;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity_ViewBinding;

/**
 * Forwards back button clicks to the activity's onBackPressed.
 */
public class BatchBackClickListener extends b_2 {

    public final BatchDetailsActivity_ViewBinding binding;
    public final BatchDetailsActivity activity;

    public BatchBackClickListener(BatchDetailsActivity_ViewBinding binding, BatchDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.onBackPressed();
    }
}
