/*
 * Opens the all-batches list screen when a view in the home activity is clicked, starting
 * AllBatchesActivity from the activity held at construction.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;

public class AllBatchesClickListener implements View.OnClickListener {

    /**
     * Host activity that is used both as the Intent's context and to start the new screen.
     */
    public final BaseHomeActivity activity;

    public AllBatchesClickListener(BaseHomeActivity baseHomeActivity) {
        this.activity = baseHomeActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AllBatchesActivity.class));
    }
}
