/*
 * Callbacks from the video resource list of the folder details screen. Playing opens
 * PlayVideoActivity with the item's key, edit and delete run only when online and with edit
 * permission, and data changes are passed back to the activity. Empty-state changes are ignored.
 */
package app.ui.freeresources.multilevelfolder;

import android.content.Intent;

import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

public class MultilevelFolderVideoListener implements VideoResourceAdapter.VideoListener {
    public final MultilevelFolderDetailsActivity activity;

    public MultilevelFolderVideoListener(MultilevelFolderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void playVideo(ResourceItem item) {
        Intent intent = new Intent(MultilevelFolderDetailsActivity.getContext(activity), PlayVideoActivity.class);
        intent.putExtra("param_video_id", item.getKey());
        activity.startActivity(intent);
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {

    }

    @Override
    public void onItemDelete(ResourceItem item) {
        // Offline, the delete is dropped with no message; online without permission, only a toast
        // appears.
        if (!activity.isOffline()) {
            if (MultilevelFolderDetailsActivity.hasEditPermission(activity)) {
                MultilevelFolderDetailsActivity.deleteResource(activity, item);
            } else {
                activity.showToast("Ask batch owner for permission !!");
            }
        }
    }

    @Override
    public void onItemEdit(ResourceItem item) {
        // Edit uses the same gate as delete: offline does nothing, and lacking permission shows
        // the toast instead of editing.
        if (!activity.isOffline()) {
            if (MultilevelFolderDetailsActivity.hasEditPermission(activity)) {
                MultilevelFolderDetailsActivity.editResource(activity, item);
            } else {
                activity.showToast("Ask batch owner for permission !!");
            }
        }
    }

    @Override
    public void onDataSetChanged() {
        // Lets the activity react to any change in the adapter's data.
        MultilevelFolderDetailsActivity.onResourcesChanged(activity);
    }
}
