/*
 * Sets out the presenter contract for the enquiry list screen. It loads tutors and pages of
 * enquiries for the view, holds the filter, sort, search and paging state the screen edits, and
 * turns the selected filters into request strings. The scroll listener reads isLoading and
 * hasMorePages to decide when to ask for the next page.
 */
package app.tutor.enquiry.list.helpers;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.enquiry.EnquiryDate;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;

import app.base.MvpPresenter;
import app.deeplink2.AppConstants;

import java.util.ArrayList;

public interface EnquiriesPresenter<V extends EnquiriesView> extends MvpPresenter<V> {

    void fetchCaretakerTutors();

    /**
     * A tutorId of -1 makes the implementation send no tutor id in the request.
     */
    void fetchEnquiries(int tutorId);

    int getSelectedTutorId();

    void setFilterQuery(String query);

    void setEnquiryDates(ArrayList<EnquiryDate> enquiryDates);

    ArrayList<EnquiryDate> getSelectedDates();

    AppConstants.TutorOption getSelectedTutor();

    void setSelectedTutor(AppConstants.TutorOption obj);

    void setSelectedDates(ArrayList<EnquiryDate> dates);

    void setTutors(ArrayList<NameId> tutors);

    ArrayList<EnquiryFollowup> getFollowups();

    void setFollowups(ArrayList<EnquiryFollowup> followups);

    ArrayList<EnquiryStatus> getStatuses();

    void setStatuses(ArrayList<EnquiryStatus> statuses);

    ArrayList<NameId> getBatches();

    void setBatches(ArrayList<NameId> batches);

    ArrayList<EnquiryDate> getEnquiryDates();

    ArrayList<NameId> getTutors();

    void resetPagination();

    void selectTutorPosition(int position);

    boolean hasMorePages();

    boolean isLoading();

    void setLoading(boolean loading);

    void setSortOrder(String sortOrder);

    String getSortOrder();

    void setSearchText(String text);

    String getSearchText();

    String getStatusFilter();

    String getFollowupFilter();

    String getDateFilter();

    void setCourses(ArrayList<NameId> courses);

    ArrayList<NameId> getCourses();

    /**
     * The int picks the field to join: 1 joins names, and any other value joins ids.
     */
    String buildFilterString(ArrayList<NameId> list, int i);

    String formatDate(String date, String inputFormat);

    /**
     * In the implementation, the second argument is a date pattern. It is used both to parse the
     * first argument and to build the reference time.
     */
    boolean isBeforeDate(String date1, String date2);

    /**
     * Whether the tutor has the premium plan (adding enquiries needs it).
     */
    boolean isPremium();
}
