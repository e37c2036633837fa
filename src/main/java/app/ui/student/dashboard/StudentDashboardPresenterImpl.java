/*
 * Loads the student dashboard and per-batch test lists over the network and pushes the results to
 * the attached view. Each load shows a progress dialog, runs the request on the I/O scheduler,
 * delivers on the UI scheduler and adds the subscription to the shared disposable set. A failure
 * goes to the base handleError with a string tag and an optional bundle, and onRetry later uses
 * them to reissue the same request. The date helpers read a pattern from the view's activity
 * resources.
 */
package app.ui.student.dashboard;

import android.os.Bundle;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import javax.inject.Inject;

public class StudentDashboardPresenterImpl<V extends StudentDashboardView> extends BasePresenter<V> implements StudentDashboardPresenter<V> {

    @Inject
    public StudentDashboardPresenterImpl(AppComponent dataManager,
                                         SchedulerProvider schedulerProvider,
                                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadDashboard() {
        getMvpView().showProgressDialog();
        // an id of -1 means none is selected and is sent as null
        getCompositeDisposable().add(
                getDataManager().getStudentDashboard(getDataManager().getAuthToken(), getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            // Results that arrive after the view detached are dropped; otherwise
                            // the progress indicator stops before the data is shown.
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            getMvpView().showDashboard(response.getStudentDashboard());
                        }, throwable -> {
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            // This tag must match the one onRetry checks. No bundle is needed
                            // because this request takes nothing beyond stored state.
                            handleError(((RetrofitException) throwable), null, "API_DASHBOARD_DETAILS");
                        })
        );
    }

    @Override
    public void loadBatchTests(String batchCode) {
        getMvpView().showProgressDialog();
        // Applies the same -1-to-null rule to the stored cart count as loadDashboard.
        getCompositeDisposable().add(
                getDataManager().getStudentBatchDashboard(getDataManager().getAuthToken(), batchCode, getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            getMvpView().showBatchTests(response.getTestsList());
                        }, throwable -> {
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                            // The batch code is saved so a retry repeats this exact request; for
                            // example, a failure for "B12" makes onRetry call
                            // loadBatchTests("B12").
                            Bundle bundle = new Bundle();
                            bundle.putString("PARAM_BATCH_CODE", batchCode);
                            handleError(((RetrofitException) throwable), bundle, "API_BATCH_TESTS");
                        })
        );
    }

    @Override
    public void onRetry(Bundle bundle, String callbackTag) {
        // Tags not listed here do nothing.
        if (callbackTag.equals("API_DASHBOARD_DETAILS")) {
            loadDashboard();
        } else if (callbackTag.equals("API_BATCH_TESTS")) {
            loadBatchTests(bundle.getString("PARAM_BATCH_CODE"));
        }
    }

    @Override
    public String formatLocalDate(String dateStr) {
        // Needs an attached view for the resource lookup. The fixed pattern renders times like
        // "Mar 05, 02:30 PM".
        return DateUtils.formatLocalDate(dateStr, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd, hh:mm aa");
    }

    @Override
    public String formatUtcDate(String dateStr) {
        return DateUtils.formatUtcDate(dateStr, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd, hh:mm aa");
    }
}
