package app.payment.dialog;

/**
 * Hears the answer to a ConfirmDialog.
 */
public interface ConfirmDialogListener {

    void onConfirm();

    void onCancel();
}
