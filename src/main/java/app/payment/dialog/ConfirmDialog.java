package app.payment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to confirm an action (a title, a message, a cancel and a confirm button) and tells
 * its listener the answer; the listener closes it.
 */
public class ConfirmDialog extends DialogFragment {

    public static final String TAG = "ConfirmDialog";

    private ConfirmDialogListener listener;

    public static ConfirmDialog newInstance(String cancelText, String confirmText, String title, String message) {
        Bundle args = new Bundle();
        args.putString("param_cancel", cancelText);
        args.putString("param_confirm", confirmText);
        args.putString("param_title", title);
        args.putString("param_message", message);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("param_title"))
                .setMessage(args.getString("param_message"))
                .setNegativeButton(args.getString("param_cancel"), (dialog, which) -> listener.onCancel())
                .setPositiveButton(args.getString("param_confirm"), (dialog, which) -> listener.onConfirm())
                .create();
    }
}
