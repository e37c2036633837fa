package app.enquiry.details.mvp;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;

import app.mobile.core.ui.common.dialog.callback.ConfirmDialogListener;
import app.payment.dialog.ConfirmDialog;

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
    activity.presenter.deleteEnquiry(
        EnquiryDetailsActivity.getEnquiry(activity).getId(),
        (activity.presenter.getSelectedTutorId() == activity.presenter.getCaretakerTutorId()) ?
            -1 : activity.presenter.getSelectedTutorId()
    );
  }

  @Override
  public void onCancel() {
    dialogController.dismiss();
  }
}
