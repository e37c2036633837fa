/*
 * onConfirm follows a tap on the positive button, onCancel a tap on the negative one.
 */
package app.payment.dialog;

/**
 * The answer given to a ConfirmDialog.
 */
public interface ConfirmDialogListener {

    void onConfirm();

    void onCancel();
}
