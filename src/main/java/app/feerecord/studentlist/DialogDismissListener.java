/*
 * Closes the given dialog when tapped and does nothing more.
 */
package app.feerecord.studentlist;

import android.app.Dialog;
import android.view.View;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final StudentListActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(StudentListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A listener built without a dialog turns the tap into a no-op instead of throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
