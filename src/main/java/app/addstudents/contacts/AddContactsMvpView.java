/*
 * View contract the contacts presenter drives: it supplies batch id, country code and host
 * activity, and receives invalid-contact lists and completion callbacks after each add request.
 */
package app.addstudents.contacts;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

import java.util.ArrayList;

public interface AddContactsMvpView extends MvpView {

  String getBatchId();

  String getCountryCode();

  void showInvalidContacts(ArrayList<StudentBaseModel> invalidContacts);

  void onAddComplete();

  void onCaretakersAdded();

  void onEnquiryCaretakersAdded();

  void onParentAdded();

  BaseActivity getBaseActivity();
}
