/*
 * Runs the network calls of the student details screen and reports results to its view. Each
 * public action shows loading and adds an RxJava subscription to the shared CompositeDisposable.
 * The work runs on the io scheduler and the callbacks on the ui scheduler. Both callbacks return
 * early once the view has detached. On failure, the call's arguments are packed into a Bundle
 * under the same keys onRetry reads back, together with an API name, so the same request can be
 * replayed later. The auth token is read from the data component each time a call is made.
 */
package app.tutor.studentdetails;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import javax.inject.Inject;

public class StudentDetailsPresenterImpl<V extends StudentDetailsView> extends BasePresenter<V>
        implements StudentDetailsPresenter<V> {

    @Inject
    public StudentDetailsPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Builds the request body for a status change. For example, (7, "B1", 1) gives
     * {"batchCode":"B1","studentId":7,"isActive":1}. With Gson, a null batchCode is stored as JSON
     * null.
     */
    public final JsonObject buildActiveInactiveRequest(int studentId, String batchCode, int isActive) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("batchCode", batchCode);
        jsonObject.addProperty("studentId", Integer.valueOf(studentId));
        jsonObject.addProperty("isActive", Integer.valueOf(isActive));
        return jsonObject;
    }

    @Override
    public void fetchStudentDetails(int studentId, String batchCode) {
        getMvpView().showLoading();
        // Adding the subscription to the composite disposable means that disposing it cancels this
        // request and its callbacks.
        getCompositeDisposable().add(getDataManager()
                .getStudentBatchDetails(getDataManager().getAuthToken(), studentId, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentDetailsResponse -> {
                    // The response can arrive after the screen has gone, so the view is checked
                    // before any call to it; onStopView comes before the details are shown.
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showStudentDetails(studentDetailsResponse.getStudentDetails());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // The bundle keeps the original arguments so onRetry can replay this exact
                    // request. For example, a failed fetch for student 42 in batch "B1" stores 42
                    // and "B1".
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_STUDENT_ID", studentId);
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    handleError((RetrofitException) throwable, bundle, "API_STUDENT_DETAILS");
                }));
    }

    @Override
    public void deleteStudent(int studentId, String batchCode) {
        getMvpView().showLoading();
        // Delete uses the same pattern as the fetch: loading first, io for the request, ui for the
        // callbacks, and the subscription kept in the shared disposable.
        getCompositeDisposable().add(getDataManager()
                .removeStudentFromBatch(getDataManager().getAuthToken(), studentId, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponse -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // The response body is not read; any successful emission counts as a completed
                    // delete.
                    getMvpView().onStudentDeleted();
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_STUDENT_ID", studentId);
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    handleError((RetrofitException) throwable, bundle, "API_DELETE_STUDENT");
                }));
    }

    @Override
    public void updateStudentStatus(int studentId, String batchCode, int isActive) {
        getMvpView().showLoading();
        // The request body comes from buildActiveInactiveRequest, so the JSON keys are fixed
        // there.
        getCompositeDisposable().add(getDataManager()
                .changeStudentBatchStatus(getDataManager().getAuthToken(), buildActiveInactiveRequest(studentId, batchCode, isActive))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponse -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().onStatusUpdated();
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_STUDENT_ID", studentId);
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    // The status call also stores isActive, because replaying it needs all three
                    // arguments.
                    bundle.putInt("PARAM_IS_ACTIVE", isActive);
                    handleError((RetrofitException) throwable, bundle, "API_STUDENT_ACTIVE_INACTIVE");
                }));
    }

    @Override
    public boolean isCurrentUser(int studentId) {
        // Compares the id with the signed-in student's own id (-1 for a tutor or parent).
        return studentId == getDataManager().getStudentId();
    }

    @Override
    public void onRetry(Bundle bundle, String apiName) {
        // apiName must not be null, because a switch on a null String throws NullPointerException.
        // Each case reads back the keys written by the matching error handler. For example,
        // "API_DELETE_STUDENT" with 42 and "B1" calls deleteStudent(42, "B1") again.
        switch (apiName) {
            case "API_STUDENT_DETAILS":
                fetchStudentDetails(bundle.getInt("PARAM_STUDENT_ID"),
                        bundle.getString("PARAM_BATCH_CODE"));
                break;

            case "API_DELETE_STUDENT":
                deleteStudent(bundle.getInt("PARAM_STUDENT_ID"),
                        bundle.getString("PARAM_BATCH_CODE"));
                break;

            case "API_STUDENT_ACTIVE_INACTIVE":
                updateStudentStatus(bundle.getInt("PARAM_STUDENT_ID"),
                        bundle.getString("PARAM_BATCH_CODE"),
                        bundle.getInt("PARAM_IS_ACTIVE"));
                break;

            // An unrecognised API name is ignored and nothing is retried.
            default:
                break;
        }
    }
}
