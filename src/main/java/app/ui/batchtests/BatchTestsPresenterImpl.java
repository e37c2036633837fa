/*
 * Presenter for the batch tests screen. It loads the ongoing and past tests for a batch, fetches a
 * test link, and formats date strings for the view. Each network call shows loading, runs on the
 * IO scheduler, delivers on the UI scheduler, and is added to the shared composite disposable.
 * Results are dropped if the view has detached. On failure, a bundle of the call's arguments is
 * stored under a tag, and onRetry later uses that tag to repeat the same call.
 */
package app.ui.batchtests;

import android.os.Bundle;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.tests.BatchTestModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class BatchTestsPresenterImpl<V extends BatchTestsView> extends BasePresenter<V> implements BatchTestsPresenter<V> {
    /**
     * Constructor injection passes the data manager, schedulers and disposable container straight
     * to the base presenter.
     */
    @Inject
    public BatchTestsPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The tags and bundle keys here must match those written in the error handlers below. For
     * example, a "TEST_LINK_API" retry reads the model stored under "PARAM_BATCH_TEST" and calls
     * fetchTestLink again.
     */
    @Override
    public void onRetry(Bundle state, String tag) {
        if (tag.equals("Batch_Tests_API"))
            this.loadBatchTests(state.getString("param_batch_code"));
        else if (tag.equals("TEST_LINK_API"))
            this.fetchTestLink(state.getParcelable("PARAM_BATCH_TEST"));
    }

    @Override
    public void fetchTestLink(TestBaseModel testBaseModel) {
        // Loading is shown before subscribing; both the success and error paths call onStopView to
        // end it.
        this.getMvpView().showLoading();
        // Adding the subscription to the composite disposable lets the base presenter dispose it
        // together with the other calls.
        getCompositeDisposable().add(
                (this.getDataManager().getTestAppearLink(this.getDataManager().getAuthToken(), testBaseModel.getBatchTestId())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                (Consumer)(new Consumer() {
                                    public final void accept(Object obj) {
                                        this.onResponse((TestLinkModel)obj);
                                    }

                                    private void onResponse(TestLinkModel response) {

                                        // A response that arrives after the view detached is
                                        // ignored, so no view methods are called on a gone screen.
                                        if (!BatchTestsPresenterImpl.this.isViewAttached())
                                            return;
                                        BatchTestsPresenterImpl.this.getMvpView().onStopView();
                                        // The original model goes back with the link so the view
                                        // knows which test the link belongs to.
                                        BatchTestsPresenterImpl.this.getMvpView().showTestLink(response.getTestLink(), testBaseModel);
                                    }
                                }),
                                (Consumer)(new Consumer() {
                                    public final void accept(Object obj) {
                                        this.onError((Throwable)obj);
                                    }

                                    private void onError(Throwable throwable) {
                                        if (!BatchTestsPresenterImpl.this.isViewAttached())
                                            return;
                                        BatchTestsPresenterImpl.this.getMvpView().onStopView();
                                        Bundle bundle = new Bundle();
                                        // The test model is saved so a retry can rebuild the same
                                        // request.
                                        bundle.putParcelable("PARAM_BATCH_TEST", testBaseModel);
                                        BatchTestsPresenterImpl.this.handleError((RetrofitException)throwable, bundle, "TEST_LINK_API");
                                    }
                                })
                        )
        ));
    }

    @Override
    public void loadBatchTests(final String batchCode) {
        this.getMvpView().showLoading();
        Observable tempObservable;
        // Onboarded users use the batch tests endpoint; all other users use the student endpoint,
        // which also takes a cart count.
        if(isOnboarded()) {
            tempObservable = this.getDataManager().getBatchTests(this.getDataManager().getAuthToken(), batchCode);
        }else {
            // A cart count of -1 is sent as null, while any other count is passed through; for
            // example, 3 is sent as 3.
            tempObservable = this.getDataManager().getStudentBatchTests(this.getDataManager().getAuthToken(),
                    batchCode,
                    this.getDataManager().getCartCount() == -1 ? null : this.getDataManager().getCartCount());
        }
        this.getCompositeDisposable().add(
                tempObservable.subscribeOn(this.getSchedulerProvider().io())
                        .observeOn(this.getSchedulerProvider().ui()).subscribe(
                                (Consumer)(new Consumer() {
                                    public final void accept(Object obj) {
                                        this.onResponse((BatchTestModel)obj);
                                    }

                                    private void onResponse(BatchTestModel response) {
                                        if (!BatchTestsPresenterImpl.this.isViewAttached())
                                            return;
                                        BatchTestsPresenterImpl.this.getMvpView().onStopView();
                                        // The response carries both lists, and they are handed to
                                        // the view in one call: ongoing first, then past.
                                        BatchTestsPresenterImpl.this.getMvpView().showBatchTests(response.getBatchTests().getOngoingTests(), response.getBatchTests().getPastTests());
                                    }
                                }),
                                (Consumer)(new Consumer() {
                                    public final void accept(Object obj) {
                                        this.onError((Throwable)obj);
                                    }

                                    private void onError(Throwable throwable) {
                                        if (!BatchTestsPresenterImpl.this.isViewAttached())
                                            return;
                                        BatchTestsPresenterImpl.this.getMvpView().onStopView();
                                        Bundle bundle = new Bundle();
                                        // Only the batch code is needed to repeat this request on
                                        // retry.
                                        bundle.putString("param_batch_code", batchCode);
                                        BatchTestsPresenterImpl.this.handleError((RetrofitException)throwable, bundle, "Batch_Tests_API");
                                    }
                                })
                        )
        );
    }

    @Override
    public String toDisplayDateTime(String date) {
        // The input pattern comes from the GMT date-format string resource. The output pattern
        // gives month abbreviation, day, year and 12-hour time with an AM/PM marker. This call
        // needs an attached view to reach that resource.
        return DateUtils.formatDate(date, this.getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd yyyy, hh:mm aa");
    }

    @Override
    public String toDisplayDateTimeLocal(String date) {
        // Same patterns as toDisplayDateTime, but run through the local-time formatter.
        return DateUtils.formatLocalDate(date, this.getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd yyyy, hh:mm aa");
    }

    @Override
    public boolean matchesUserRole(int studentId) {
        // True only when the given id equals the signed-in user's id from the data manager.
        return getDataManager().getUserId() == studentId;
    }

    @Override
    public String formatDate(String date) {
        // Local-time formatting that keeps just month, day and year, with no time part.
        return DateUtils.formatLocalDate(date, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd, yyyy");
    }
}
