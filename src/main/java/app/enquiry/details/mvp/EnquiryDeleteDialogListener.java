/*
 * Answers the delete confirmation dialog: confirming closes the dialog and asks the presenter to
 * delete the enquiry on screen, while cancelling only closes it.
 */
package app.enquiry.details.mvp;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

// Class to handle delete confirmation dialog and trigger deletion API
public class EnquiryDeleteDialogListener implements ConfirmDialogListener {
  public final EnquiryDetailsActivity activity;
  public final ConfirmDialog dialogController;

  public EnquiryDeleteDialogListener(EnquiryDetailsActivity activity, ConfirmDialog dialogController) {
    this.activity = activity;
    this.dialogController = dialogController;
  }

  @Override
  public void onConfirm() {
    dialogController.dismiss();
    // If the current tutor's id equals presenter.getCaretakerTutorId(), -1 is sent and the
    // presenter turns it into null; otherwise that id goes out. E.g. the tutor role with id 42 and
    // current tutor 42 gives -1.
    activity.presenter.deleteEnquiry(
        EnquiryDetailsActivity.getEnquiry(activity).getId(),
        (EnquiryDetailsActivity.getCurrentTutor(activity).getTutorId() == activity.presenter.getCaretakerTutorId()) ?
            -1 : EnquiryDetailsActivity.getCurrentTutor(activity).getTutorId()
    );
  }

  @Override
  public void onCancel() {
    dialogController.dismiss();
  }
}
