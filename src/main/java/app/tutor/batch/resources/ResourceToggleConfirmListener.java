/*
 * Confirm-dialog callback for showing or hiding a resource. Confirming flips its active state
 * through the presenter, and both choices close the dialog.
 */
package app.tutor.batch.resources;

import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

public class ResourceToggleConfirmListener implements ConfirmDialogListener {

    public final ResourcesFragment fragment;
    public final ConfirmDialog confirmDialog;
    public final ResourceItem resourceItem;
    /**
     * This is the resource's current state, and confirming requests the opposite.
     */
    public final boolean isActive;

    public ResourceToggleConfirmListener(ResourcesFragment fragment, ConfirmDialog confirmDialog, ResourceItem resourceItem, boolean isActive){
        this.fragment = fragment;
        this.confirmDialog = confirmDialog;
        this.resourceItem = resourceItem;
        this.isActive = isActive;

    }

    @Override
    public void onConfirm() {
        // For example, an active resource (true) sends false, and the presenter turns that into
        // isHidden set to the YES value.
        fragment.presenter.toggleResourceActive(resourceItem.getId(), !isActive);
        confirmDialog.dismiss();
    }

    @Override
    public void onCancel() {
      confirmDialog.dismiss();
    }
}
