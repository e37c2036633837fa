/*
 * Carries out the per-instalment actions the instalments list asks the activity for. Download
 * starts a receipt download service when a receipt URL exists and write permission is held;
 * otherwise it requests that permission or shows a toast. Edit opens the add/edit instalment
 * screen for a result, passing the record's tax data, the instalment and its list position. Delete
 * shows a confirm dialog whose listener removes the row.
 */
package app.feerecord.installments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsAdapter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit.AddEditInstallmentActivity;

import app.payment.dialog.ConfirmDialog;
import app.deeplink2.AppConstants;

public class InstalmentActionListener implements PaymentsInstallmentsAdapter.InstalmentActionCallback {

    public final PaymentsInstallmentsActivity activity;

    public InstalmentActionListener(PaymentsInstallmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(String m) {
        PaymentsInstallmentsActivity.showMessage(activity, m);
    }

    @Override
    public void downloadReceipt(int pos, FeeRecordInstalment instalment) {
        // There are three outcomes. No URL shows a toast. A URL without write permission requests
        // it with request code 3 and starts no download. A URL with permission starts the service.
        if (!TextUtils.isEmpty(instalment.getReceiptUrl())) {
            if (activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(activity, DownloadPaymentReceiptService.class);
                Bundle bundle = new Bundle();
                // The URL is nested: the intent extra param_bundle holds a bundle whose
                // param_download_url entry is the URL.
                bundle.putString("param_download_url", instalment.getReceiptUrl());
                intent.putExtra("param_bundle", bundle);
                activity.startService(intent);
                activity.showMessage("Receipt is being downloaded!!\nCheck notification");
            } else {
                activity.requestPermissions(3, activity.presenter.getPermissionRequests(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
            }
        } else {
            activity.showToast("Receipt not available currently !!");
        }
    }

    @Override
    public void editInstalment(int pos, FeeRecordInstalment instalment) {
        Intent intent = new Intent(activity, AddEditInstallmentActivity.class);
        // The edit screen receives the tax rate, the tax type converted from its int code, the
        // instalment, the record's joining date and the list position. The result comes back to
        // the activity under request code 3632.
        intent.putExtra("param_tax_amount", activity.presenter.getTaxAmount());
        intent.putExtra("param_tax_type", AppConstants.TaxType.valueOfTax(activity.presenter.getFeeRecord().getTaxType()));
        intent.putExtra("param_instalment", instalment);
        intent.putExtra("param_fee_record_doj", activity.presenter.getFeeRecord().getDateOfJoining());
        intent.putExtra("param_list_pos", pos);
        activity.startActivityForResult(intent, 3632);
    }

    @Override
    public void deleteInstalment(int pos, FeeRecordInstalment instalment) {
        // The position is captured in the delete listener when the dialog opens, so it refers to
        // the row as it stood at that moment.
        final ConfirmDialog dialog = ConfirmDialog.newInstance("Cancel", "Delete instalment", "Delete instalment?", "Are you sure you want to delete this instalment ?");

        dialog.setListener(new InstalmentDeleteListener(this, dialog, pos));

        dialog.show(activity.getSupportFragmentManager(), ConfirmDialog.TAG);
    }
}
