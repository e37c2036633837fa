/*
 * Broadcast receiver that reloads the folder details activity's data on any intent it gets. It
 * ignores the intent's action and extras, so what triggers it depends on how it is registered.
 */
package app.ui.freeresources.multilevelfolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;

public class MultilevelFolderRefreshReceiver extends BroadcastReceiver {

    public final MultilevelFolderDetailsActivity activity;

    public MultilevelFolderRefreshReceiver(MultilevelFolderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MultilevelFolderDetailsActivity.refreshData(activity);
    }
}
