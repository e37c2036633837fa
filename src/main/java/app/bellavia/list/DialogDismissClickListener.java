/*
 * Click listener that dismisses the dialog it was built with. It does nothing when that dialog is
 * null, and the clicked view plays no part.
 */
package app.bellavia.list;

import android.app.Dialog;
import android.view.View;

import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;

public class DialogDismissClickListener implements View.OnClickListener {

    public final BellaViaFragment fragment;
    public final Dialog dialog;

    public DialogDismissClickListener(BellaViaFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog != null) {
            dialog.dismiss();
        }
    }
}
