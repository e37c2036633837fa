/*
 * Callbacks through which the enquiry details presenter reports results to the screen, plus the
 * context it reads resources from.
 */
package app.enquiry.details.mvp;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

import java.util.ArrayList;

public interface EnquiryDetailsMvpView extends MvpView {
  void showBatchSelectionError();

  void onStudentAdded();

  void onActivityAdded();

  void showEnquiryActivities(EnquiryListActivityModel response);

  void showEnquiryStatus(EnquiryStatus data);

  void showBatches(ArrayList<BatchBaseModel> data);

  /**
   * Needed while formatting dates and phone numbers, since the presenter reads from this context.
   */
  BaseActivity getActivityContext();

  void onEnquiryDeleted();

  void closeEnquiryDetails();
}
