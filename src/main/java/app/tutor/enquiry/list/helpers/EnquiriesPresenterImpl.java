/*
 * Drives the enquiry list screen. It keeps the user's filter, sort, search and paging state in
 * fields, builds the enquiry request from them, and reports results to the attached view. Both
 * network calls run on the io scheduler, deliver on the ui scheduler, and are added to the shared
 * CompositeDisposable. Each callback does nothing once the view has detached. Failures go to
 * handleError with a tag, and onRetry uses that tag, plus the tutor id stored in the bundle, to
 * repeat the same call. resetPagination must run before a fresh first-page load, or the request
 * carries on from the old offset.
 */
package app.tutor.enquiry.list.helpers;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.enquiry.EnquiryDate;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.deeplink2.TimeUtils;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class EnquiriesPresenterImpl<V extends EnquiriesView> extends BasePresenter<V>
        implements EnquiriesPresenter<V> {

    public String searchText;
    public String sortOrder;
    /**
     * Holds the dates chosen in the filter. getDateFilter reads this list, not enquiryDates.
     */
    public ArrayList<EnquiryDate> dates;
    /**
     * offset counts the enquiries already loaded and is sent as the request offset. pageSize is
     * the page length and also the threshold that decides whether another page may exist.
     */
    public int offset = 0, pageSize = 30;
    /**
     * hasMore is set only from the last successful response. loading is set true by the scroll
     * listener before a next-page fetch and cleared in both callbacks, which keeps duplicate
     * requests from starting.
     */
    public boolean hasMore = false, loading = false;

    /**
     * Set from the search box, and set to null when the box is cleared.
     */
    public String filterQuery;
    /**
     * Filter option lists. Only items whose isSelected() is true end up in a request.
     */
    public ArrayList<NameId> tutors;
    public ArrayList<NameId> batches;
    public ArrayList<NameId> courses;
    public ArrayList<EnquiryStatus> statuses;

    public ArrayList<EnquiryFollowup> followups;
    public ArrayList<EnquiryDate> enquiryDates;
    public AppConstants.TutorOption selectedTutor;

    @Inject
    public EnquiriesPresenterImpl(AppComponent dataManager,
                                  SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Only a user with the TUTOR role gets their own tutor id; every other role gets -1.
     */
    public int getSelectedTutorId() {
        if (getDataManager().getUserType() == AppConstants.UserRole.TUTOR.getValue()) {
            return getDataManager().getTutorId();
        }

        return -1;
    }

    @Override
    public String getStatusFilter() {
        // Joins the values of the selected statuses with commas. For example, three statuses where
        // only the first and third are selected, with values x and z, give "x,z". Null is returned
        // when the list is null or empty, or when nothing is selected.
        if (statuses != null && statuses.size() > 0) {
            StringBuilder builder = new StringBuilder("");
            for (EnquiryStatus status : statuses) {
                if (status.isSelected()) {
                    // The first selected value goes in without a leading comma; each later value
                    // is prefixed by one.
                    if (TextUtils.isEmpty(builder)) {
                        builder.append(status.getValue());
                    } else {
                        builder.append(",");
                        builder.append(status.getValue());
                    }
                }
            }


            if (!TextUtils.isEmpty(builder.toString())) {
                return builder.toString();
            }
        }
        return null;
    }

    @Override
    public String getFollowupFilter() {
        // Uses the same joining rule as getStatusFilter, applied to the selected follow-up values.
        if (followups != null && followups.size() > 0) {
            StringBuilder builder = new StringBuilder("");
            for (EnquiryFollowup status : followups) {
                if (status.isSelected()) {
                    if (TextUtils.isEmpty(builder)) {
                        builder.append(status.getValue());
                    } else {
                        builder.append(",");
                        builder.append(status.getValue());
                    }
                }
            }


            if (!TextUtils.isEmpty(builder.toString())) {
                return builder.toString();
            }
        }
        return null;
    }

    /**
     * Errors are tagged with "API_GET_CARETAKER_TUTORS" so onRetry can repeat this exact call.
     */
    public void fetchCaretakerTutors() {
        // showLoading runs before the request and hideLoading runs in both callbacks, unless the
        // view has detached by then.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getEnquiryCaretakerTutors(getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(getTutorsModel -> {
                    // The response may arrive after the screen is gone, so any use of getMvpView
                    // is skipped in that case.
                    if (!isViewAttached())
                        return;
                    getMvpView().hideLoading();
                    getMvpView().showTutors(getTutorsModel);
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().hideLoading();
                    handleError((RetrofitException) throwable, null, "API_GET_CARETAKER_TUTORS");
                }));
    }

    /**
     * Returns paging to the first page of 30 and clears both flags. The filters are left as they
     * are.
     */
    public void resetPagination() {
        offset = 0;
        pageSize = 30;
        hasMore = false;
        loading = false;
    }

    @Override
    public ArrayList<EnquiryDate> getSelectedDates() {
        return dates;
    }

    @Override
    public String getDateFilter() {
        // Uses the same joining rule, applied to the selected entries of dates (set through
        // setSelectedDates), not enquiryDates.
        if (dates != null && dates.size() > 0) {
            StringBuilder builder = new StringBuilder("");
            for (EnquiryDate date : dates) {
                if (date.isSelected()) {
                    if (TextUtils.isEmpty(builder)) {
                        builder.append(date.getValue());
                    } else {
                        builder.append(",");
                        builder.append(date.getValue());
                    }
                }
            }


            if (!TextUtils.isEmpty(builder.toString())) {
                return builder.toString();
            }
        }
        return null;
    }

    @Override
    public ArrayList<EnquiryStatus> getStatuses() {
        return statuses;
    }

    @Override
    public ArrayList<NameId> getTutors() {
        return tutors;
    }

    @Override
    public ArrayList<EnquiryFollowup> getFollowups() {
        return followups;
    }

    @Override
    public AppConstants.TutorOption getSelectedTutor() {
        return selectedTutor;
    }

    @Override
    public void setSelectedTutor(AppConstants.TutorOption selectedTutor) {
        this.selectedTutor = selectedTutor;
    }

    @Override
    public String getSearchText() {
        return searchText;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public ArrayList<NameId> getCourses() {
        return courses;
    }

    @Override
    public void setFollowups(ArrayList<EnquiryFollowup> followups) {
        this.followups = followups;
    }

    @Override
    public void setEnquiryDates(ArrayList<EnquiryDate> enquiryDates) {
        this.enquiryDates = enquiryDates;
    }

    @Override
    public void selectTutorPosition(int position) {
        // The position is handed to the data manager; this presenter keeps no copy of it.
        getDataManager().setSelectedTutorPosition(position);
    }

    public final String getSelectedTutorName() {
        // Null when no tutor option has been set.
        return selectedTutor != null ? selectedTutor.getValue() : null;
    }

    @Override
    public void setFilterQuery(String filterQuery) {
        this.filterQuery = filterQuery;
    }

    @Override
    public void fetchEnquiries(int tutorId) {
        // All filters are read at call time, so changes made through the setters take effect on
        // the next fetch.
        getMvpView().showLoading();
        // A tutorId of -1 is sent as null. Tutors and courses are sent by name (type 1), and
        // batches by id (type 2).
        getCompositeDisposable().add(getDataManager().getEnquiries(getDataManager().getAuthToken(),
                pageSize, offset, getSortOrder(), filterQuery,
                getFollowupFilter(), getStatusFilter(), tutorId == -1 ? null : tutorId, null,
                null,
                buildFilterString(tutors, 1), getDateFilter(),
                buildFilterString(batches, 2), buildFilterString(courses, 1))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(enquiryListModel -> {
                    if (!isViewAttached()) return;
                    setLoading(false);
                    // A page shorter than pageSize means the end was reached. With pageSize 30, a
                    // first page of 30 sets offset to 30 and hasMore to true; a following page of
                    // 12 sets hasMore to false and leaves offset at 30.
                    if (enquiryListModel.getEnquiryModel().getEnquiries().size() < pageSize) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                        // The offset grows by the count actually received, which is at least
                        // pageSize in this branch.
                        offset += enquiryListModel.getEnquiryModel().getEnquiries().size();
                    }
                    getMvpView().hideLoading();
                    getMvpView().showEnquiries(enquiryListModel);

                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    setLoading(false);
                    getMvpView().hideLoading();
                    Bundle b = new Bundle();
                    // The tutor id is stored so onRetry can repeat the call with the same
                    // argument.
                    b.putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId);
                    // This tag must match the string checked in onRetry.
                    handleError((RetrofitException) throwable, b, "Get_Enquiries_API");
                }));
    }

    @Override
    public void setStatuses(ArrayList<EnquiryStatus> statuses) {
        this.statuses = statuses;
    }

    @Override
    public ArrayList<NameId> getBatches() {
        return batches;
    }

    @Override
    public void setBatches(ArrayList<NameId> batches) {
        this.batches = batches;
    }

    @Override
    public ArrayList<EnquiryDate> getEnquiryDates() {
        return enquiryDates;
    }

    @Override
    public String formatDate(String inputDate, String inputFormat) {
        // The result uses a 12-hour clock with an AM/PM marker, followed by the abbreviated month,
        // the day and the four-digit year.
        return DateUtils.convertDateFormat(inputDate, inputFormat, "hh:mm a MMM dd, yyyy");
    }

    @Override
    public boolean isBeforeDate(String dateTime, String format) {
        // The reference time comes from TimeUtils in the same pattern. Both strings are parsed
        // with that pattern, so they are compared at the same precision.
        String dateString = TimeUtils.getTimeString(format);
        Date today = DateUtils.parseDate(dateString, format);
        Date date = DateUtils.parseDate(dateTime, format);
        // Date.before is strict, so a date equal to the reference gives false.
        return date.before(today);
    }

    /*If filter list is empty or nothing is selected then null is returned.
     * If the type of filter is 1 then name of the filter are passed else the id values are passed*/
    public String buildFilterString(ArrayList<NameId> filterList, int type) {
        if (filterList != null && filterList.size() > 0) {
            StringBuilder builder = new StringBuilder("");
            for (NameId filter : filterList) {
                if (filter.isSelected()) {
                    if (TextUtils.isEmpty(builder)) {
                        // Example: selected items with ids 4 and 9 and names A and B give "A,B"
                        // for type 1 and "4,9" for type 2. A comma is added only before the second
                        // and later items.
                        if (type == 1)
                            builder.append(filter.getName());
                        else
                            builder.append(filter.getId());
                    } else {
                        if (type == 1)
                            builder.append("," + filter.getName());
                        else
                            builder.append("," + filter.getId());
                    }
                }
            }


            if (!TextUtils.isEmpty(builder.toString())) {
                return builder.toString();
            }
        }
        return null;
    }

    @Override
    public void setCourses(ArrayList<NameId> courses) {
        this.courses = courses;
    }

    @Override
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public boolean hasMorePages() {
        // Reflects only the last successful page; an error leaves it unchanged.
        return hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setTutors(ArrayList<NameId> tutors) {
        this.tutors = tutors;
    }

    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void setSelectedDates(ArrayList<EnquiryDate> dates) {
        this.dates = dates;
    }

    @Override
    public String getSortOrder() {
        return sortOrder;
    }

    @Override
    public void onRetry(Bundle bundle, String from) {
        // Dispatches on the tag passed to handleError, and an unknown tag does nothing. The bundle
        // is read only for the enquiries tag, which always carries the tutor id.
        if (from.equals("Get_Enquiries_API")) {
            fetchEnquiries(bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID"));
        } else if (from.equals("API_GET_CARETAKER_TUTORS")) {
            fetchCaretakerTutors();
        }
    }

    @Override
    public boolean isPremium() {
        return getDataManager().getLoginAttempts() == 1;
    }
}
