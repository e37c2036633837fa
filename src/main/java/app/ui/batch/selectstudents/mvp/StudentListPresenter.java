/*
 * Loads the students of one batch and passes them to the view. fetchStudentList shows progress,
 * then queries the data manager on the io scheduler with the batch code and the current batch
 * status. The list is delivered on the ui scheduler. A failure stores the batch code under a tag
 * so that onRetry can run the same fetch again.
 */
package app.ui.batch.selectstudents.mvp;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudentListPresenter<V extends StudentListView> extends BasePresenter<V> implements StudentListPresenterContract<V> {

    @Inject
    public StudentListPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchStudentList(String batchCode) {
        getMvpView().showProgressDialog();
        // Only the batch code and the current status are given; the other filter arguments are
        // passed as null.
        getCompositeDisposable().add(getDataManager().getBatchStudents(getDataManager().getAuthToken(), batchCode, null, AppConstants.BatchStatus.CURRENT.getValue(),
                null, null, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentListModel -> {
                    // Responses that arrive after the view detaches are dropped, so a closed
                    // screen is not updated.
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();
                    getMvpView().showStudents(studentListModel.getStudentsList());
                }, throwable -> {
                    if (!isViewAttached())
                        return;

                    getMvpView().onStopView();

                    Bundle bundle = new Bundle();
                    // The key written here must match the one read in onRetry.
                    bundle.putString("param_batch_code", batchCode);
                    handleError((RetrofitException) throwable, bundle, "Student_List_API");
                }));
    }

    // Repeats the failed request identified by the tag
    @Override
    public void onRetry(Bundle bundle, String tag) {
        // Only the Student_List_API tag is handled; any other tag does nothing.
        if (tag.equals("Student_List_API")) {
            fetchStudentList(bundle.getString("param_batch_code"));
        }
    }
}
