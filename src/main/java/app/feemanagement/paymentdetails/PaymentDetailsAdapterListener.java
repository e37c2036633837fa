/*
 * Turns row actions from StudentPaymentDetailsAdapter into navigation from
 * StudentPaymentDetailsActivity: one action opens the instalments screen for a transaction's fee
 * record, the other sends a tapped transaction to the paid or unpaid detail flow.
 */
package app.feemanagement.paymentdetails;

import android.content.Intent;

import app.deeplink2.AppConstants;

import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsAdapter;

public class PaymentDetailsAdapterListener implements StudentPaymentDetailsAdapter.Listener {

    public final StudentPaymentDetailsActivity activity;

    public PaymentDetailsAdapterListener(StudentPaymentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openInstalments(FeeTransaction transaction) {
        // The FeeRecord gets only its id, taken from the transaction's userFeeId, so
        // PaymentsInstallmentsActivity receives a record carrying just that identifier under
        // param_fee_record.
        FeeRecord record = new FeeRecord();
        record.setId(transaction.getUserFeeId());
        final Intent intent = new Intent(activity, PaymentsInstallmentsActivity.class);
        intent.putExtra("param_fee_record", record);
        // The result comes back to the activity's onActivityResult tagged with request code 13222.
        activity.startActivityForResult(intent, 13222);
    }

    @Override
    public void onTransactionClicked(FeeTransaction transaction) {
        // Any isPaid value other than the YES value, including an unset one, takes the unpaid
        // branch.
        if (transaction.getIsPaid() == AppConstants.YesNo.YES.getValue()) {
            StudentPaymentDetailsActivity.openPaidTransaction(activity, transaction);
        } else {
            StudentPaymentDetailsActivity.openUnpaidTransaction(activity, transaction);
        }
    }
}
