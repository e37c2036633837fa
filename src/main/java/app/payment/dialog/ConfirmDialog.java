package app.payment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to confirm an action (a title, a message, a cancel and a confirm button) and
 * tells the listener which they chose; the listener dismisses the dialog.
 */
public class ConfirmDialog extends DialogFragment {

    public static final String TAG = "ConfirmDialog";

    private ConfirmDialogListener listener;

    public static ConfirmDialog newInstance(String negative, String positive, String title, String message) {
        Bundle args = new Bundle();
        args.putString("negative", negative);
        args.putString("positive", positive);
        args.putString("title", title);
        args.putString("message", message);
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
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setNegativeButton(args.getString("negative"), (dialog, which) -> listener.onCancel())
                .setPositiveButton(args.getString("positive"), (dialog, which) -> listener.onConfirm())
                .create();
    }
}
