/*
 * Presenter for the batches screen. It fetches the student's batch list and sends batch join
 * requests through the data manager. Work runs on the io scheduler and results are delivered on
 * the ui scheduler. Each subscription goes into the shared CompositeDisposable and first checks
 * that the view is still attached. Each call shows a progress dialog, and each result calls
 * onStopView on the attached view. Failed requests go to handleError with a request code, and
 * onRetry later uses that code to repeat the same call.
 */
package app.student.home.batches;

import android.os.Bundle;

import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class BatchesPresenter<V extends BatchesMvpView> extends BasePresenter<V> implements BatchesMvpPresenter<V> {

    @Inject
    public BatchesPresenter(AppComponent appComponent, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle payload, String requestCode) {
        // The case labels must match the request codes passed to handleError below. Any other code
        // is ignored.
        switch (requestCode){
            case "Batch_List_API":
                loadBatches();
                break;
            case "Batch_Request_API":
                // The batch code is read back from the bundle that the error handler of
                // requestBatchByCode filled.
                requestBatchByCode(payload.getString("param_batch_code"));
                break;
        }
    }

    @Override
    public void loadBatches() {
        getMvpView().showProgressDialog();
        // -1 means no student is selected
        getCompositeDisposable().add(
                getDataManager().getStudentBatchesList(getDataManager().getAuthToken(), getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount(), null)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (!isViewAttached())
                                return;
                            // When the view has detached, the handler returns before this line, so
                            // the progress dialog is stopped only on a live view.
                            getMvpView().onStopView();
                            getMvpView().showBatches(response.getStudentBatchList());
                        }, throwable -> {
                            if (!isViewAttached())
                                return;
                            getMvpView().onStopView();
                            // The error is cast to RetrofitException, so this stream is expected
                            // to fail only with that type. A null payload is passed because a list
                            // reload needs no parameters.
                            handleError((RetrofitException) throwable, null, "Batch_List_API");
                        })
        );
    }

    @Override
    public String getDaysText(ArrayList<Timing> timings) {
        // Builds a comma-separated list of three-letter day names. For example, timings whose day
        // strings are "Monday" and "Friday" give "Mon, Fri". An empty list returns "".
        String daysString = "";
        for (int i = 0; i < timings.size(); i++) {
            Timing timing = timings.get(i);
            // Each timing's day is used as an index into WeekDay.values(), so it must be within
            // the enum's range.
            String s = AppConstants.WeekDay.values()[timing.getDay()].getDayString();
            // The separator is added after every entry except the last, so the result never ends
            // with ", ".
            if (i == timings.size() - 1) {
                daysString += s.substring(0, 3);
            } else {
                daysString += s.substring(0, 3) + ", ";
            }
        }
        return daysString;
    }

    @Override
    public void requestBatchByCode(String batchCode) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(
                getDataManager().sendBatchJoinRequest(getDataManager().getAuthToken(), batchCode, getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(baseResponse -> {
                            if (!isViewAttached())
                                return;
                            getMvpView().onStopView();
                            // On success, the view shows the message returned by the server.
                            getMvpView().showMessage(baseResponse.getMessage());
                        }, throwable -> {
                            if (!isViewAttached())
                                return;
                            getMvpView().onStopView();
                            // The batch code is saved so onRetry can resend the same request.
                            Bundle bundle = new Bundle();
                            bundle.putString("param_batch_code", batchCode);
                            handleError((RetrofitException) throwable, bundle, "Batch_Request_API");
                        })
        );
    }
}
