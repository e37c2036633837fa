/*
 * Dialog fragment that collects one line of text through an EditText it builds itself, with the
 * title, hint and both button texts taken from its arguments bundle. Taps on the buttons go to an
 * AddStudyMaterialListener. Text passed to setInputText reaches the field whether it arrives
 * before or after the dialog is built.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.payment.listeners.AddStudyMaterialListener;

/**
 * Asks for one line of text (a title, a hint, cancel and add buttons) and hands it to its
 * listener. The listener decides whether the text will do: the dialog stays open until it calls
 * reset().
 */
public class SourcePresenter extends DialogFragment {

    public static final String TAG = "SourcePresenter";

    public EditText et_input;
    /**
     * Keeps text given before onCreateDialog so the field can show it once the field exists.
     */
    private String inputText;
    private AddStudyMaterialListener listener;

    /**
     * The texts live in the arguments so they survive recreation of the fragment; the listener and
     * inputText fields do not.
     */
    public static SourcePresenter newInstance(String title, String hint, String cancelText, String addText) {
        Bundle args = new Bundle();
        args.putString("param_title", title);
        args.putString("param_hint", hint);
        args.putString("param_cancel", cancelText);
        args.putString("param_add", addText);
        SourcePresenter dialog = new SourcePresenter();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(AddStudyMaterialListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        et_input = new EditText(requireContext());
        et_input.setHint(args.getString("param_hint"));
        // Applies text set before the field existed; a null inputText leaves the field empty.
        et_input.setText(inputText);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("param_title"))
                .setView(et_input)
                .setNegativeButton(args.getString("param_cancel"), null)
                .setPositiveButton(args.getString("param_add"), null)
                .create();
        // the buttons report to the listener instead of closing the dialog themselves
        dialog.setOnShowListener(shown -> {
            // getButton only returns the buttons once the dialog is shown, which is why the clicks
            // are wired here. Cancel passes the text as typed, without trimming.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onCancel(et_input.getText().toString()));
            // Add passes the text trimmed, so "  Notes " arrives as "Notes" and blank input
            // arrives as an empty string.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onAdd(et_input.getText().toString().trim()));
        });
        return dialog;
    }

    public void setInputText(String text) {
        inputText = text;
        // Before onCreateDialog the field is null, and the text waits in inputText until then.
        if (et_input != null) {
            et_input.setText(text);
        }
    }

    /**
     * Closes the dialog.
     */
    public void reset() {
        dismiss();
    }
}
