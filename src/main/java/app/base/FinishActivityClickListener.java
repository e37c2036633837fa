/*
 * Dialog button listener that finishes the given activity, whichever button was pressed.
 */
package app.base;

import android.content.DialogInterface;

import co.valmera.app.ui.base.BaseActivity;

public class FinishActivityClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public FinishActivityClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button that uses this listener closes the
        // screen.
        activity.finish();
    }
}
