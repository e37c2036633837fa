/*
 * View callbacks the presenter uses to hand a loaded enquiry page, or the tutor list, to the
 * screen.
 */
package app.tutor.enquiry.list.helpers;

import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.enquiry.EnquiryListModel;

import app.base.MvpView;

public interface EnquiriesView extends MvpView {

    void showEnquiries(EnquiryListModel listModel);

    void showTutors(GetTutorsModel tutorsModel);
}
