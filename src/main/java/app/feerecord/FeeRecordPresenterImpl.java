/*
 * Keeps the fee record screen's selections in plain fields and loads fee structures over the
 * network. fetchFeeStructures shows a progress dialog and calls the data manager on the io
 * scheduler. Back on the ui scheduler, it either stores the result and calls showFeeStructures, or
 * passes the error to handleError with a Bundle that lets onRetry repeat the call. The
 * subscription is added to the shared CompositeDisposable.
 */
package app.feerecord;

import android.os.Bundle;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class FeeRecordPresenterImpl<V extends FeeRecordView> extends BasePresenter<V> implements FeeRecordPresenter<V> {
    /**
     * Starts null. FeeRecordDateSetListener writes into this Calendar, so setSelectedDate must
     * supply one first.
     */
    public Calendar selectedDate;
    public String searchQuery;
    public ArrayList<FeeStructure> feeStructures;
    public FeeStructure selectedFeeStructure;
    public ArrayList<StudentBaseModel> students;
    public ArrayList<StudentBaseModel> selectedStudents;
    /**
     * Stays 0 until setTutorId is called.
     */
    public int tutorId;

    @Inject
    public FeeRecordPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setSelectedStudents(ArrayList<StudentBaseModel> students) {
        this.selectedStudents = students;
    }

    @Override
    public void fetchFeeStructures(int caretakerTutorId) {
        getMvpView().showProgressDialog();
        // Null goes to the second and third parameters. caretakerTutorId becomes the fourth, with
        // -1 mapped to null: -1 sends null, while 42 sends 42.
        getCompositeDisposable().add(getDataManager().getFeeStructures(getDataManager().getAuthToken(), (Integer) null, (Integer) null, caretakerTutorId == -1 ? null : Integer.valueOf(caretakerTutorId)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> {
            // The view may have detached while the request ran; the response is then ignored, and
            // feeStructures keeps its previous value.
            if (isViewAttached()) {
                getMvpView().onStopView();
                // Replaces the whole list rather than merging it with earlier results.
                this.feeStructures = response.getStructures();
                getMvpView().showFeeStructures();
            }
        }, error -> {
            if (isViewAttached()) {
                getMvpView().onStopView();
                Bundle bundle = new Bundle();
                // The id as given, including -1, is saved so onRetry can repeat the request with
                // the same argument.
                bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                handleError((RetrofitException) error, bundle, "Get_Structure_List_API");
            }
        }));
    }

    @Override
    public ArrayList<StudentBaseModel> getStudents() {
        return this.students;
    }

    @Override
    public FeeStructure getSelectedFeeStructure() {
        return this.selectedFeeStructure;
    }

    @Override
    public ArrayList<StudentBaseModel> getSelectedStudents() {
        return this.selectedStudents;
    }

    @Override
    public void setSelectedFeeStructure(FeeStructure feeStructure) {
        this.selectedFeeStructure = feeStructure;
    }

    @Override
    public int getTutorId() {
        return this.tutorId;
    }

    @Override
    public void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }

    @Override
    public String getSearchQuery() {
        return this.searchQuery;
    }

    @Override
    public ArrayList<FeeStructure> getFeeStructures() {
        return this.feeStructures;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public void setFeeStructures(ArrayList<FeeStructure> feeStructure) {
        this.feeStructures = feeStructure;
    }

    @Override
    public Calendar getSelectedDate() {
        return this.selectedDate;
    }

    @Override
    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    @Override
    public void setStudents(ArrayList<StudentBaseModel> students) {
        this.students = students;
    }

    @Override
    public void onRetry(Bundle bundle, String apiTag) {
        // Only the tag set by fetchFeeStructures is handled; other tags do nothing. A retry shows
        // the progress dialog again.
        if (apiTag.equals("Get_Structure_List_API")) {
            fetchFeeStructures(bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }
}
