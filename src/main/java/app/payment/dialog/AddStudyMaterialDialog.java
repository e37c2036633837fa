package app.payment.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;

/**
 * A dialog that asks for one line of text (a name) and hands it to its listener; it stays open
 * until the listener hides it.
 */
public class AddStudyMaterialDialog {

    private final AlertDialog dialog;
    private final EditText input;

    public AddStudyMaterialDialog(Context context, String title, AddStudyMaterialListener listener) {
        input = new EditText(context);
        input.setId(R.id.et_dialog_input);
        input.setSingleLine();
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(R.string.add, null)
                .setNegativeButton(R.string.cancel, (d, which) -> listener.onCancel(input.getText().toString()))
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> listener.onSubmit(input.getText().toString())));
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        dialog.dismiss();
    }

    public void setInputText(String text) {
        input.setText(text);
    }
}
