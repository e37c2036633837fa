/*
 * Handles the batch-code dialog's two buttons for BatchesFragment: cancel empties and resets the
 * dialog. Add sends the code to the presenter as a join request.
 */
package app.student.home.batches;

import android.text.TextUtils;

import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;

import app.payment.listeners.AddStudyMaterialListener;

public class BatchSearchHandler implements AddStudyMaterialListener {
    public final BatchesFragment fragment;

    public BatchSearchHandler(BatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(String batchCode) {
        BatchesFragment.getBatchCodeDialog(fragment).setInputText("");
        BatchesFragment.getBatchCodeDialog(fragment).reset();
    }

    @Override
    public void onAdd(String batchCode) {
        // TextUtils.isEmpty also covers null, so a null or empty code leaves the dialog open and
        // unchanged.
        if (!TextUtils.isEmpty(batchCode)) {
            BatchesFragment.getBatchCodeDialog(fragment).setInputText("");
            fragment.hideKeyboard();

            // The code is lowercased before sending, so "AB12" is sent as "ab12".
            fragment.presenter.requestBatchByCode(batchCode.toLowerCase());

            BatchesFragment.getBatchCodeDialog(fragment).reset();

        }
    }
}
