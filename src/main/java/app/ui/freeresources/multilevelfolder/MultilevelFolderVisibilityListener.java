/*
 * Confirm-dialog callbacks for changing a resource's visibility. Confirming sends the resource id,
 * the activity's batch and the PARAM_ID folder id to the presenter, and both choices dismiss the
 * dialog.
 */
package app.ui.freeresources.multilevelfolder;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;

public class MultilevelFolderVisibilityListener implements ConfirmDialogListener {
    public final MultilevelFolderDetailsActivity activity;
    public final ConfirmDialog dialog;
    public final ResourceItem resource;
    /**
     * Captured once at construction, so a visibility change made elsewhere before confirming is
     * not seen here.
     */
    public final boolean isVisible;

    public MultilevelFolderVisibilityListener(MultilevelFolderDetailsActivity activity, ConfirmDialog dialog,
                                              ResourceItem resource, boolean isVisible) {
        this.activity = activity;
        this.dialog = dialog;
        this.resource = resource;
        this.isVisible = isVisible;
    }

    @Override
    public void onConfirm() {
        // Sends the opposite of the current state, for the resource in the folder shown.
        activity.presenter.updateResourceVisibility(resource.getId(),
                !isVisible, MultilevelFolderDetailsActivity.getBatch(activity),
                activity.getIntent().getIntExtra("PARAM_ID", 0));
        // If the intent has no PARAM_ID extra, the folder id sent above is 0.
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
