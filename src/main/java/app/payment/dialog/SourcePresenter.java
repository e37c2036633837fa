package app.payment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user for one line of text (a title and a hint). The listener decides whether the text
 * will do: the dialog stays open until it calls dismissDialog().
 */
public class SourcePresenter extends DialogFragment {

    public static final String TAG = "SourcePresenter";

    public EditText et_text;
    private AddStudyMaterialListener listener;

    public static SourcePresenter newInstance(String title, String hint) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("hint", hint);
        SourcePresenter dialog = new SourcePresenter();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(AddStudyMaterialListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        et_text = new EditText(requireContext());
        et_text.setHint(requireArguments().getString("hint"));
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setView(et_text)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // the buttons report to the listener instead of closing the dialog themselves
        dialog.setOnShowListener(shown -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onSubmit(et_text.getText().toString().trim()));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onCancel(et_text.getText().toString()));
        });
        return dialog;
    }

    public void dismissDialog() {
        dismiss();
    }
}
