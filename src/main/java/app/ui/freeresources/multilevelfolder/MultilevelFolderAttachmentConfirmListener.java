/*
 * Confirm-dialog callbacks for removing an attachment. Confirming asks the activity's presenter to
 * delete it from the folder named by the PARAM_ID intent extra, and both choices dismiss the
 * dialog passed in.
 */
package app.ui.freeresources.multilevelfolder;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;

public class MultilevelFolderAttachmentConfirmListener implements ConfirmDialogListener {
    public final MultilevelFolderDetailsActivity activity;
    public final ConfirmDialog dialog;
    public final Attachment attachment;

    public MultilevelFolderAttachmentConfirmListener(MultilevelFolderDetailsActivity activity, ConfirmDialog dialog, Attachment attachment) {
        this.activity = activity;
        this.dialog = dialog;
        this.attachment = attachment;
    }

    @Override
    public void onConfirm() {
        // If the intent has no PARAM_ID extra, the presenter receives folder id 0.
        activity.presenter.deleteAttachment(activity.getIntent().getIntExtra("PARAM_ID", 0), attachment);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
