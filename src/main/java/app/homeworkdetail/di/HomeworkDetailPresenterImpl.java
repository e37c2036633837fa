/*
 * Presenter for the homework detail screen that loads one homework and hands in the student's
 * answer. Each call is an RxJava request through the data manager that runs on the io scheduler
 * and reports back on the ui scheduler. Each call opens the progress dialog, then closes it with
 * onStopView before it shows the result or passes the error to handleError. onRetry only
 * dispatches and rebuilds nothing itself: it calls the same public methods with the values saved
 * when the request failed.
 */
package app.homeworkdetail.di;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Loads one homework detail and sends it to the view. A failed call is saved with its parameters
 * so that onRetry can repeat it.
 */
public class HomeworkDetailPresenterImpl<V extends HomeworkDetailView> extends
        BasePresenter<V> implements HomeworkDetailPresenter<V> {

    @Inject
    public HomeworkDetailPresenterImpl(
            AppComponent appComponent,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadHomeworkDetail(int homeworkId, String batchCode) {
        getMvpView().showProgressDialog();
        // The subscription is kept in the shared CompositeDisposable so it can be disposed with
        // the presenter's other requests. A cart count of -1 is sent as null and any other value
        // is sent as is, so -1 gives null and 3 gives 3.
        getCompositeDisposable().add(getDataManager()
                .getHomeworkDetail(getDataManager().getAuthToken(), batchCode, homeworkId, getDataManager()
                        .getCartCount() == -1 ? null : getDataManager().getCartCount())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(res -> {
                    // Results that arrive after the view has detached are dropped, so no view
                    // method runs without a view.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // Only the nested homework detail of the response reaches the view.
                    getMvpView().showHomeworkDetail(res.getHomeworkDetailData().getHomeworkDetail());
                },e -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // The keys and tag here must match those read in onRetry, or a
                    // retry loads nothing.
                    Bundle params = new Bundle();
                    params.putInt("PARAM_HW_ID", homeworkId);
                    params.putString("PARAM_BATCH_CODE", batchCode);
                    handleError((RetrofitException) e, params, "API_HW_DETAILS");
                }));
    }

    // Repeats the request named by the tag with the parameters saved when it failed
    @Override
    public void onRetry(Bundle params, String tag) {
        // Tags other than the two below match no case and do nothing. A null tag throws
        // NullPointerException, as any switch on a null String does.
        switch(tag) {
            case "API_HW_DETAILS":
                // A missing key reads back as 0 for the id and null for the batch code, which are
                // Bundle's defaults.
                int homeworkId = params.getInt("PARAM_HW_ID");
                String batchCode = params.getString("PARAM_BATCH_CODE");
                loadHomeworkDetail(homeworkId, batchCode);
            break;
            case "API_HW_SUBMIT":
                // Resends the answer text saved when the submission failed, so a retry submits the
                // same text again.
                submitHomework(params.getInt("PARAM_HW_ID"), params.getString("PARAM_BATCH_CODE"), params.getString("PARAM_ANSWER"));
            break;
        }
    }

    @Override
    public void submitHomework(int homeworkId, String batchCode, String answer) {
        // Only the batch code and the answer go in the JSON body, as {"batchCode": …, "answer":
        // …}; the homework id travels as a separate argument of completeHomework.
        getMvpView().showProgressDialog();
        JsonObject body = new JsonObject();
        body.addProperty("batchCode", batchCode);
        body.addProperty("answer", answer);
        getCompositeDisposable().add(getDataManager().completeHomework(getDataManager().getAuthToken(), homeworkId, body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(res -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // The response's message is shown before the view is told that the submission
                    // went through.
                    getMvpView().showMessage(res.getMessage());
                    getMvpView().onHomeworkSubmitted();
                }, e -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // All three arguments are saved under the keys that onRetry reads for
                    // API_HW_SUBMIT, so a retry sends the same answer.
                    Bundle params = new Bundle();
                    params.putInt("PARAM_HW_ID", homeworkId);
                    params.putString("PARAM_BATCH_CODE", batchCode);
                    params.putString("PARAM_ANSWER", answer);
                    handleError((RetrofitException) e, params, "API_HW_SUBMIT");
                }));
    }
}
