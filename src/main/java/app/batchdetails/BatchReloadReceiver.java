/*
 * Broadcast receiver that, for any intent it receives, asks the batch details activity for its
 * reloadable tab and reloads it. When the activity returns null for that tab, the broadcast is
 * ignored.
 */
package app.batchdetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;

public class BatchReloadReceiver extends BroadcastReceiver {

    public final BatchDetailsActivity activity;

    public BatchReloadReceiver(BatchDetailsActivity batchDetailsActivity) {
        this.activity = batchDetailsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BatchDetailsActivity.getReloadableTab(activity) != null) {
            BatchDetailsActivity.getReloadableTab(activity).reload();
        }
    }
}
