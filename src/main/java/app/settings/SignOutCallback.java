/*
 * Handles the answers to the sign-out confirmation dialog for a SettingsActivity. Both answers
 * close the dialog, and a confirm also starts device removal through the presenter.
 */
package app.settings;

import co.valmera.app.ui.common.settings.SettingsActivity;

import app.payment.dialog.ConfirmDialogListener;

public class SignOutCallback implements ConfirmDialogListener {
    public final SettingsActivity activity;

    public SignOutCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.showLoading("Signing out...");
        activity.presenter.removeDevice();
        // The dialog closes right after removal starts; the outcome reaches the activity through
        // onDeviceRemoved or the error path, not here.
        SettingsActivity.getSignOutDialog(activity).dismiss();
    }

    @Override
    public void onCancel() {
        SettingsActivity.getSignOutDialog(activity).dismiss();
    }
}
