/*
 * Runs the test-details requests and date formatting for a TestDetailsMvpView. fetchStudentStats
 * and getTestLink each show a progress dialog, run a data-manager request on the io scheduler and
 * deliver the result on the ui scheduler back to the view; their subscriptions go into the shared
 * CompositeDisposable. A failed request hands a Bundle and tag to handleError, and onRetry reads
 * that same tag and Bundle to repeat the call with the original arguments. Both date methods reach
 * the view's activity for the input pattern.
 */
package app.testdetails.editmarks;

import android.os.Bundle;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class TestDetailsPresenter<V extends TestDetailsMvpView> extends BasePresenter<V> implements TestDetailsMvpPresenter<V> {

    /**
     * Current test, read and written only through getTestModel and setTestModel; the request
     * methods take their inputs as parameters instead.
     */
    public TestBaseModel testModel;

    @Inject
    public TestDetailsPresenter(AppComponent dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Re-runs a failed request from the tag and Bundle saved on its error path; any other tag does
     * nothing, and a null tag throws NullPointerException at the first equals.
     */
    @Override
    public void onRetry(Bundle bundle,String tag) {
        // The tags and bundle keys must match those set in fetchStudentStats and getTestLink.
        if (tag.equals("Get_Student_Test_Stats_API")) {
            fetchStudentStats(bundle.getInt("PARAM_BATCH_TEST_ID"), bundle.getString("PARAM_BATCH_CODE"));
        } else if (tag.equals("TEST_LINK_API")) {
            getTestLink(bundle.getParcelable("param_batch_test"));
        }
    }

    @Override
    public TestBaseModel getTestModel() {
        return testModel;
    }

    @Override
    public void setTestModel(TestBaseModel testModel) {
        this.testModel = testModel;
    }

    @Override
    public void fetchStudentStats(int batchTestId, String batchCode) {

        // Both callbacks call onStopView only while the view is still attached; if the view is
        // gone by then, they return without calling it.
        getMvpView().showProgressDialog();
        // A cart count of -1 is sent as null and any other value as is, so 3 goes out as 3; the
        // request runs on the io scheduler and its callbacks on the ui scheduler.
        getCompositeDisposable().add(getDataManager().getStudentBatchTestStats
                (getDataManager().getAuthToken(),
                        batchCode, batchTestId, getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount())                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    // The response may arrive after the view has detached; returning here skips
                    // every view call.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // A response with no stats shows the empty state instead.
                    if (response.getStudentTestStats() != null)
                        getMvpView().showStudentStats(response.getStudentTestStats());
                    else
                        getMvpView().showNoStats();

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    RetrofitException error = (RetrofitException) throwable;
                    // Status 406 is shown as the empty state and never reaches handleError, so it
                    // offers no retry.
                    if (error.getStatusCode() == 406) {
                        getMvpView().showNoStats();
                    } else {
                        // Keys and tag must match onRetry, which reads them back to call
                        // fetchStudentStats with the same batch test id and batch code.
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        handleError(error, bundle, "Get_Student_Test_Stats_API");
                    }
                }));
    }

    @Override
    public String convertGmtDate(String gmtString) {
        // Parses gmtString with the pattern held in the date_format_Z_gmt resource and writes
        // month abbreviation, day, 12-hour time and am/pm marker; it needs an attached view to
        // read the resource.
        return DateUtils.formatDate(gmtString, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt),
                "MMM dd, hh:mm aa");
    }

    /**
     * Same patterns as convertGmtDate, in the device's time zone.
     */
    @Override
    public String convertLocalDate(String gmtString) {
        return DateUtils.formatLocalDate(gmtString, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt),
                "MMM dd, hh:mm aa");
    }

    @Override
    public void getTestLink(TestBaseModel testModel) {
        // testModel must be non-null, since its batch test id is read for the request.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTestAppearLink
                (getDataManager().getAuthToken(), testModel.getBatchTestId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    // The same testModel is handed back with the link, so the view gets both
                    // together.
                    getMvpView().showTestLink(response.getTestLink(),testModel);

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().onStopView();
                    // Unlike fetchStudentStats, no status code is treated specially here: every
                    // failure goes to handleError with a retry bundle.
                    RetrofitException error = (RetrofitException) throwable;
                    Bundle bundle = new Bundle();
                    // The test is stored for the retry path.
                    bundle.putParcelable("param_batch_test",testModel);
                    handleError(error, bundle, "TEST_LINK_API");
                }));
    }
}
