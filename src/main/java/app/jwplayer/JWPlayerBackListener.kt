/*
 * Confirm dialog callbacks for leaving the player. Confirming dismisses the dialog and then runs
 * the activity's back handling, while cancelling does nothing.
 */
package app.jwplayer

import app.payment.dialog.ConfirmDialog
import app.payment.dialog.ConfirmDialogListener
import co.valmera.app.ui.common.jwplayer.JWPlayerActivity

class JWPlayerBackListener(
    private val mActivity: JWPlayerActivity,
    private val mConfirmDialog: ConfirmDialog
) :
    ConfirmDialogListener {
    override fun onConfirm() {
        mConfirmDialog.dismiss()
        mActivity.onBackPressed()
    }

    override fun onCancel() {}
}
