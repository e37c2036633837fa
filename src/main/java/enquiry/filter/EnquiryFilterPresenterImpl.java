/*
 * Fetches three NameId lists for the enquiry filter screen from the data manager and hands each
 * one to the view. The lists can be loaded one request at a time or in sequence through loadAll.
 * Every request is added to BasePresenter's CompositeDisposable and delivers its result on the ui
 * scheduler. Each callback checks isViewAttached, calls onStopView, and then shows either a list
 * or that section's empty state. A response with null data, or any error, ends in the empty state.
 */
package enquiry.filter;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.enquiry.GetTutorResponse;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class EnquiryFilterPresenterImpl<V extends EnquiryListView> extends BasePresenter<V> implements EnquiryFilterPresenter<V> {

    // Index of the next response in loadAll's concatenated stream: enquiries, remarks, assigned.
    public int currentStep = 0;

    @Inject
    public EnquiryFilterPresenterImpl(AppComponent dataManager, SchedulerProvider
            schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadEnquiries() {
        getMvpView().showProgressDialog();
        // The last observeOn before subscribe decides the delivery thread, so callbacks run on ui
        // even though observeOn(io) comes first; subscribeOn(io) moves the request off the ui
        // thread.
        getCompositeDisposable().add(getDataManager().getEnquirySources(getDataManager().getAuthToken()).observeOn(getSchedulerProvider().io()).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(getTutorResponse -> {
                    // If the view detached while the request was in flight, the callback stops
                    // here and no view method is called.
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // Only getData is checked for null; when data is present, whatever getList
                    // returns, including null, is passed to showEnquiries unchanged.
                    if (getTutorResponse.getData() != null) {
                        getMvpView().showEnquiries(getTutorResponse.getData().getList());
                    } else {
                        getMvpView().showEnquiriesEmpty();
                    }
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // Any throwable leads to the same empty state, and the error itself is not
                    // passed to the view.
                    getMvpView().showEnquiriesEmpty();
                }));
    }

    @Override
    public void loadAssignedEnquiries() {
        // Assigned entries come from getTutor. Unlike loadEnquiries, this method does not call
        // showProgressDialog first.
        getCompositeDisposable().add(getDataManager().getTutor(getDataManager().getAuthToken()).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(getTutorResponse -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    if (getTutorResponse.getData() != null) {
                        getMvpView().showAssigned(getTutorResponse.getData().getList());
                    } else {
                        getMvpView().showAssignedEmpty();
                    }
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showAssignedEmpty();
                }));
    }

    @Override
    public void loadRemarks() {
        // Remarks come from getEnquirySubjects; the callbacks follow the same pattern as
        // loadAssignedEnquiries, showing showRemarks or showRemarksEmpty.
        getCompositeDisposable().add(getDataManager().getEnquirySubjects(getDataManager().getAuthToken()).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(getTutorResponse -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    if (getTutorResponse.getData() != null) {
                        getMvpView().showRemarks(getTutorResponse.getData().getList());
                    } else {
                        getMvpView().showRemarksEmpty();
                    }
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showRemarksEmpty();
                }));
    }

    @Override
    public void loadAll() {
        // A single progress dialog covers all three requests in the chain.
        getMvpView().showProgressDialog();
        // Reset so that a second loadAll call maps its first response to the enquiries section
        // again, rather than continuing from the previous run's step.
        currentStep = 0;
        // concat subscribes to each source only after the previous one completes, so responses
        // arrive in the order enquiries, remarks, assigned. The currentStep mapping depends on
        // each source emitting exactly one response; if the enquiries source emitted two, the
        // second would be shown as remarks.
        getCompositeDisposable().add(Observable.concat(enquiriesObservable().subscribeOn(getSchedulerProvider().io()),
                remarksObservable().subscribeOn(getSchedulerProvider().io()),
                assignedObservable().subscribeOn(getSchedulerProvider().io()))
                .observeOn(getSchedulerProvider().ui()).subscribeOn(getSchedulerProvider().io())
                .subscribe(getTutorResponse -> {
                    if (!isViewAttached()) return;
                    // This runs once per response, so onStopView is called three times in a fully
                    // successful run.
                    getMvpView().onStopView();
                    // A response without data or list shows its own section empty.
                    ArrayList<NameId> list = getTutorResponse.getData() != null ? getTutorResponse.getData().getList() : null;
                    // currentStep maps the arrival order onto lists. For example, the second
                    // response (step 1) goes to showRemarks.
                    if (currentStep == 0) {
                        currentStep++;
                        if (list != null) getMvpView().showEnquiries(list);
                        else getMvpView().showEnquiriesEmpty();
                    } else if (currentStep == 1) {
                        currentStep++;
                        if (list != null) getMvpView().showRemarks(list);
                        else getMvpView().showRemarksEmpty();
                    } else if (currentStep == 2) {
                        // currentStep is not advanced past 2, so any further item would also be
                        // shown in the assigned section.
                        if (list != null) getMvpView().showAssigned(list);
                        else getMvpView().showAssignedEmpty();
                    }
                }, throwable -> {
                    // concat stops at the first error, so sources after the failing one are never
                    // subscribed; sections already shown stay visible while showAllEmpty runs.
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showAllEmpty();
                }));
    }

    /**
     * The auth token is read when the observable is built, which loadAll does at the moment it is
     * called.
     */
    public final Observable<GetTutorResponse> enquiriesObservable(){
        return getDataManager().getEnquirySources(getDataManager().getAuthToken());
    }

    /**
     * Remarks use the enquiry-subjects endpoint with the token read at build time.
     */
    public final Observable<GetTutorResponse> remarksObservable(){
        return getDataManager().getEnquirySubjects(getDataManager().getAuthToken());
    }
    /**
     * Assigned entries use the getTutor endpoint with the token read at build time.
     */
    public final Observable<GetTutorResponse> assignedObservable(){
        return getDataManager().getTutor(getDataManager().getAuthToken());
    }
}
