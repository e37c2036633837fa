/*
 * Confirm-dialog callbacks for a folder action whose outcome depends on the activity's type and
 * batch. Confirming makes exactly one presenter call and then dismisses the dialog the activity
 * holds; cancelling only dismisses it.
 */
package app.ui.freeresources.multilevelfolder;

import app.payment.dialog.ConfirmDialogListener;

import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;

public class MultilevelFolderConfirmListener implements ConfirmDialogListener {
    public final MultilevelFolderDetailsActivity activity;
    public final FolderModel folder;

    public MultilevelFolderConfirmListener(MultilevelFolderDetailsActivity activity, FolderModel folder) {
        this.activity = activity;
        this.folder = folder;
    }

    @Override
    public void onConfirm() {
        // Type 1 with no batch sets the folder visible, and type 1 with a batch calls
        // updateFolderBatch with that batch's code. Any other type sets the folder not visible.
        if (MultilevelFolderDetailsActivity.getType(activity) == 1) {
            if (MultilevelFolderDetailsActivity.getBatch(activity) == null) {
                activity.presenter.updateFolderVisibility(folder.getId(), true);
            } else {
                activity.presenter.updateFolderBatch(folder.getId(), MultilevelFolderDetailsActivity.getBatch(activity).getBatchCode());
            }
        } else {
            activity.presenter.updateFolderVisibility(folder.getId(), false);
        }
        MultilevelFolderDetailsActivity.getConfirmDialog(activity).dismiss();
    }

    @Override
    public void onCancel() {
        MultilevelFolderDetailsActivity.getConfirmDialog(activity).dismiss();
    }
}
