/*
 * Confirm-dialog callback for deleting one resource. Confirming asks the presenter to delete the
 * item's id, and the presenter picks the endpoint by co-owner status. Both choices close the
 * dialog.
 */
package app.tutor.batch.resources;

import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

public class ResourceDeleteConfirmListener implements ConfirmDialogListener {

    public final ResourcesFragment fragment;
    public final ConfirmDialog confirmDialog;
    public final ResourceItem resourceItem;

    public ResourceDeleteConfirmListener(ResourcesFragment fragment, ConfirmDialog confirmDialog, ResourceItem resourceItem){
        this.fragment = fragment;
        this.confirmDialog = confirmDialog;
        this.resourceItem = resourceItem;
    }

    @Override
    public void onConfirm() {
       fragment.presenter.deleteResource(resourceItem.getId());
       // The dialog closes as soon as the request is started, not when it finishes. The presenter
       // shows its own progress meanwhile.
       confirmDialog.dismiss();
    }

    @Override
    public void onCancel() {
      confirmDialog.dismiss();
    }
}
