/*
 * Confirm-dialog listener for the settings screen. Confirming starts the presenter's batch delete
 * for the activity's batchCode and then dismisses the dialog. Cancelling only dismisses it.
 */
package app.batch.settings

import app.payment.dialog.ConfirmDialog
import app.payment.dialog.ConfirmDialogListener
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineDrasaVexActivity

class DrasaVexDialogCallback(private val activity: OnlineDrasaVexActivity, private val dialog: ConfirmDialog) : ConfirmDialogListener {
    override fun onConfirm() {
        activity.presenter.deleteBatch(activity.batchCode)
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }

}
