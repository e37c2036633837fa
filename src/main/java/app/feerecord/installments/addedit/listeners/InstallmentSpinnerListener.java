/*
 * Hides the soft keyboard whenever the spinner's selection changes or is cleared. The selected
 * position is ignored, so this listener only manages focus and never reads or stores the chosen
 * item.
 */
package app.feerecord.installments.addedit.listeners;

import android.view.View;
import android.widget.AdapterView;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit.AddEditInstallmentActivity;

public class InstallmentSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final AddEditInstallmentActivity activity;

    public InstallmentSpinnerListener(AddEditInstallmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        activity.hideKeyboard();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.hideKeyboard();
    }
}
