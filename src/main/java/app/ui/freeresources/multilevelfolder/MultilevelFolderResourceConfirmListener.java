/*
 * Confirm-dialog callbacks for deleting a resource. Confirming passes the resource id, the
 * activity's current batch and the folder id from the PARAM_ID extra to the presenter; both
 * choices then dismiss the dialog.
 */
package app.ui.freeresources.multilevelfolder;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;

public class MultilevelFolderResourceConfirmListener implements ConfirmDialogListener {
    public final MultilevelFolderDetailsActivity activity;
    public final ConfirmDialog dialog;
    public final ResourceItem resource;

    public MultilevelFolderResourceConfirmListener(MultilevelFolderDetailsActivity activity, ConfirmDialog dialog,
                                                ResourceItem resource) {
        this.activity = activity;
        this.dialog = dialog;
        this.resource = resource;
    }

    @Override
    public void onConfirm() {
        // The batch may be null when the activity has none, and a missing PARAM_ID extra becomes
        // folder id 0.
        activity.presenter.deleteResource(resource.getId(),
                MultilevelFolderDetailsActivity.getBatch(activity), activity.getIntent()
                        .getIntExtra("PARAM_ID", 0));
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
