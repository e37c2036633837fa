/*
 * Validates a typed batch code when its timer fires, posting the work to the fragment's handler. A
 * code that is new, alphanumeric and long enough goes to the presenter's server check.
 */
package app.tutor.schedule.di;

import android.text.Editable;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import app.deeplink2.DateUtils;

import java.util.TimerTask;

public class BatchCodeCheckTask extends TimerTask {
    public final BatchCodeWatcher outer;
    public final Editable text;

    public BatchCodeCheckTask(BatchCodeWatcher batchCodeWatcher, Editable text) {
        this.outer = batchCodeWatcher;
        this.text = text;
    }

    @Override
    public void run() {
        BatchInfoFragment.getHandler(outer.fragment).post(() -> {
            // Any space makes the text differ from the stripped copy. For example, "ab c" is
            // replaced by "abc" and no other check runs on this pass.
            String codeWithoutSpaces = String.valueOf(text).replace(" ", "");
            if (!String.valueOf(text).equals(codeWithoutSpaces)) {
                // Put the code back without spaces and move the cursor to its end
                outer.fragment.et_batch_code.setText(codeWithoutSpaces);
                outer.fragment.et_batch_code.setSelection(outer.fragment.et_batch_code.getText().length());
            } else if (!DateUtils.isAlphaNumeric(codeWithoutSpaces)) {
                outer.fragment.showToast("Batch Code only alpha-numeric !!");
                outer.fragment.setTimingsEnabled(false, true);
            } else if (!(outer.fragment.presenter.getBatch() != null && outer.fragment.presenter.getBatch().getBatchCode() != null && outer.fragment.presenter.getBatch().getBatchCode().toLowerCase().equals(codeWithoutSpaces.toLowerCase()) && outer.fragment.presenter.isBatchCodeAvailable())) {
                // Codes of three characters or fewer are never sent: "abc" only disables timings,
                // while "abcd" goes to checkBatchCode.
                if (codeWithoutSpaces.length() > 3) {
                    outer.fragment.presenter.checkBatchCode(codeWithoutSpaces);
                } else {
                    outer.fragment.setTimingsEnabled(false, true);
                }
            } else {
                outer.fragment.setTimingsEnabled(false, false);
            }
        });
    }
}
