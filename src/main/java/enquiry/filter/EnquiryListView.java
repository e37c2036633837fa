/*
 * View callbacks the filter presenter drives: a list method and an empty method for each of
 * enquiries, remarks and assigned, plus showAllEmpty.
 */
package enquiry.filter;

import co.valmera.app.data.model.base.NameId;

import app.base.MvpView;

import java.util.ArrayList;

public interface EnquiryListView extends MvpView {
    void showEnquiriesEmpty();
    void showAllEmpty();
    void showAssignedEmpty();
    void showRemarksEmpty();
    void showRemarks(ArrayList<NameId> remarksList);
    void showAssigned(ArrayList<NameId> assignedList);
    void showEnquiries(ArrayList<NameId> enquiryList);
}
