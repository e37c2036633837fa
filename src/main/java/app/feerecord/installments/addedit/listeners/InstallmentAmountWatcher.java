/*
 * Recomputes the installment's tax and total whenever the amount field's text settles, by parsing
 * the text and handing the number to the activity's static updateAmounts helper. Only
 * afterTextChanged does any work.
 */
package app.feerecord.installments.addedit.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit.AddEditInstallmentActivity;

public class InstallmentAmountWatcher implements TextWatcher {

    public final AddEditInstallmentActivity activity;

    public InstallmentAmountWatcher(AddEditInstallmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        String s = String.valueOf(editable);
        // An empty field resets both derived amounts to "0" and skips parsing entirely.
        if (TextUtils.isEmpty(s)) {
            activity.tv_tax_amount.setText("0");
            activity.tv_total_amount.setText("0");
            return;
        }
        try {
            double amount = Double.parseDouble(s);
            AddEditInstallmentActivity.updateAmounts(activity, amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
