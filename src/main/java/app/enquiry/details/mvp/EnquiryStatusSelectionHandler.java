/*
 * Applies a status picked from the status list: it closes the status dialog and asks the presenter
 * to update the enquiry on screen to that status.
 */
package app.enquiry.details.mvp;

import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryStatusAdapter;

// Class to handle status selection and API trigger
public class EnquiryStatusSelectionHandler implements EnquiryStatusAdapter.OnStatusSelectedListener {
  public final EnquiryDetailsActivity activity;

  public EnquiryStatusSelectionHandler(EnquiryDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStatusSelected(EnquiryStatus status) {
    // The dialog closes before the request starts, so it is gone even if the update fails; the
    // caretaker argument follows the same -1 rule as deletion.
    EnquiryDetailsActivity.getStatusDialog(activity).dismiss();
    activity.presenter.updateEnquiryStatus(
        EnquiryDetailsActivity.getEnquiry(activity).getId(),
        status,
        (EnquiryDetailsActivity.getCurrentTutor(activity).getTutorId() == activity.presenter.getCaretakerTutorId()) ?
            -1 : EnquiryDetailsActivity.getCurrentTutor(activity).getTutorId()
    );
  }
}
