/*
 * Contract for loading the filter screen's three lists, either singly or together.
 */
package enquiry.filter;

import app.base.MvpPresenter;

public interface EnquiryFilterPresenter<V extends EnquiryListView> extends MvpPresenter<V> {
    void loadEnquiries();
    void loadAssignedEnquiries();
    void loadRemarks();
    void loadAll();
}
