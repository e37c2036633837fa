/*
 * Connects the delete-confirmation dialog to the activity. Confirming asks the activity's
 * presenter to delete the shown test, using its batch test id and batch code. Either choice
 * dismisses the dialog.
 */
package app.test.sections.ui;

import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;

import app.payment.dialog.ConfirmDialogListener;

public class TestPerformanceActionHandler implements ConfirmDialogListener {
    public final TestPerformanceActivity activity;

    public TestPerformanceActionHandler(final TestPerformanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.presenter.deleteTest(TestPerformanceActivity.getTest(activity).getBatchTestId(), TestPerformanceActivity.getTest(activity).getBatchCode());
        // The dialog closes as soon as the request starts, not when the deletion completes.
        TestPerformanceActivity.getDeleteDialog(activity).dismiss();
    }

    @Override
    public void onCancel() {
        TestPerformanceActivity.getDeleteDialog(activity).dismiss();
    }
}
