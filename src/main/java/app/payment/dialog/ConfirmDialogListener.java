package app.payment.dialog;

/**
 * What a ConfirmDialog tells its screen: the user confirmed, or cancelled.
 */
public interface ConfirmDialogListener {

    void onConfirm();

    void onCancel();
}
