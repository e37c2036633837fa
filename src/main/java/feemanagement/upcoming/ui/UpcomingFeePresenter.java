/*
 * Fetches upcoming fee data over RxJava. Each load shows progress, runs its call on the io
 * scheduler and delivers to the view on the ui scheduler, dropping results once the view detaches.
 * Summary and transaction loads share two in-progress flags so progress stops only when both
 * finish. Transactions page twenty at a time through pageOffset and hasMore. Each failure saves
 * the call's arguments in a Bundle under a tag, which onRetry uses to repeat that call.
 */
package feemanagement.upcoming.ui;

import android.os.Bundle;

import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

public class UpcomingFeePresenter<V extends UpcomingFeeView> extends BasePresenter<V>
    implements UpcomingFeeContract<V> {

    /**
     * Read by loadSummary and loadTransactions when they start. SearchQueryListener sets it to
     * null when the text is cleared.
     */
    public String searchQuery;
    /**
     * Each flag is set when its request starts and cleared on both success and error.
     */
    public boolean summaryInProgress, transactionsInProgress;
    /**
     * Offset of the next page. It advances by 20 after each full page and returns to 0 only
     * through resetPaging.
     */
    public int pageOffset = 0;
    /**
     * Starts true so the first page can load, and turns false once a page returns fewer than 20
     * items.
     */
    public boolean hasMore = true;
    /**
     * True from the start of loadTransactions until its response or error arrives; loadSummary
     * never changes it.
     */
    public boolean loading = false;

    @Inject
    public UpcomingFeePresenter(AppComponent api, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(api, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadBatches(int cartCount) {
        getMvpView().showProgressDialog();
        // A cartCount of -1 is sent as null. Any other value, for example 42, is sent as the
        // string "42".
        getCompositeDisposable().add(
                getDataManager().getTotalBatches(getDataManager().getAuthToken(),
                        cartCount == -1 ? null : String.valueOf(cartCount), null)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            // Results arriving after the view has detached are dropped here,
                            // before any view call.
                            if (!isViewAttached()) return;

                            getMvpView().onStopView();

                            // A null response or null nested list ends here without showing
                            // anything, after progress has already stopped.
                            if (response == null || response.getTotalBatches() == null || response.getTotalBatches().getBatchesList() == null)
                                return;

                            // Sorts the list in place, ignoring case: "beta" and "Alpha" come out
                            // as Alpha, beta.
                            Collections.sort(response.getTotalBatches().getBatchesList(),
                                    (obj1, obj2) -> obj1.getName().toLowerCase().compareTo(obj2.getName().toLowerCase()));

                            getMvpView().showBatches(response.getTotalBatches().getBatchesList());
                        }, throwable -> {
                            if (!isViewAttached()) return;
                            getMvpView().onStopView();
                        })
        );
    }

    @Override
    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    // Hides the progress only once both the summary and the transactions requests have finished
    public final void updateLoadingState() {
        if (!transactionsInProgress && !summaryInProgress) {
            getMvpView().onStopView();
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean canLoadMore() {
        return hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void resetPaging() {
        // Only the offset is cleared; hasMore keeps its last value until the next page arrives.
        pageOffset = 0;
    }

    @Override
    public boolean isPremium() {
        return getDataManager().getLoginAttempts() == 1;
    }

    @Override
    public void loadTransactions(String startDate, String endDate, int cartCount, HashSet<Integer> batchIds) {

        Observable<FeeTransactionModel> observable;
        // Set before the request, so a summary that finishes first does not stop the progress.
        transactionsInProgress = true;

        getMvpView().showProgressDialog();
        setLoading(true);

        // Tutors send the cartCount argument (with -1 as null) and the batch ids joined by
        // DateUtils.joinIds. Other users send no batch ids and use the stored cart count instead
        // of the argument.
        if (isTutor()) {
            observable = getDataManager().getFeeTransactions(getDataManager().getAuthToken(),
                            AppConstants.TransactionType.UPCOMING.getValue(), searchQuery,
                            20, pageOffset, startDate, endDate,
                            cartCount == -1 ? null : cartCount, DateUtils.joinIds(batchIds)
                    );
        }else {
            observable = getDataManager().getStudentFeeTransactionList(getDataManager().getAuthToken(),
                    AppConstants.TransactionType.UPCOMING.getValue(), searchQuery,
                    20, pageOffset, startDate, endDate,
                    getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount()
            );
        }

                getCompositeDisposable().add(
                        observable.subscribeOn(getSchedulerProvider().io())
                                .observeOn(getSchedulerProvider().ui())
                                .subscribe(response -> {
                                    if (!isViewAttached()) return;

                                    // Page size is 20. Offset 0 returning 20 items gives hasMore
                                    // true and offset 20. A following page of 7 gives hasMore
                                    // false, and the offset stays 20.
                                    if (response.getTransactionList().size() < 20) setHasMore(false);
                                    else {
                                        setHasMore(true);
                                        pageOffset += 20;
                                    }

                                    // The flag is cleared before updateLoadingState; if the
                                    // summary is still running, progress stays up.
                                    transactionsInProgress = false;
                                    updateLoadingState();
                                    setLoading(false);

                                    // Loading is already false here, so isLoading reads false
                                    // while showTransactions runs.
                                    getMvpView().showTransactions(response.getTransactionList());
                                }, throwable -> {
                                    if (!isViewAttached()) return;

                                    // On failure, hasMore and pageOffset stay unchanged, so a
                                    // retry asks for the same page.
                                    transactionsInProgress = false;
                                    updateLoadingState();

                                    setLoading(false);

                                    // These keys must match those read back in onRetry. cartCount
                                    // is stored as given, so -1 round-trips and is again sent as
                                    // null.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("PARAM_START_DATE", startDate);
                                    bundle.putString("PARAM_END_DATE", endDate);
                                    bundle.putInt("CARETAKER_TUTOR_ID", cartCount);
                                    bundle.putSerializable("SELECTED_BATCH_IDS", batchIds);

                                    handleError((RetrofitException) throwable, bundle, "API_TRANSACTIONS");
                                })
                );
    }

    @Override
    public void loadSummary(String startDate, String endDate, int cartCount, HashSet<Integer> batchIds) {
        // Set before the call so that updateLoadingState waits for this request too.
        summaryInProgress = true;
        getMvpView().showProgressDialog();
        Observable<UpcomingSummaryModel> observable;

        // Same split as in loadTransactions: only tutors send the cartCount argument and the batch
        // ids.
        if (isTutor()) {
            observable = getDataManager().getUpcomingFeeSummary(getDataManager().getAuthToken(), searchQuery,
                            startDate, endDate, cartCount == -1 ? null : cartCount, DateUtils.joinIds(batchIds));
        }else {
            observable = getDataManager().getUpcomingStudentFeeSummary(getDataManager().getAuthToken(), searchQuery,
                    startDate, endDate, getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount());
        }

        getCompositeDisposable().add(
                observable.subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (!isViewAttached()) return;

                            getMvpView().showSummary(response);

                            summaryInProgress = false;
                            updateLoadingState();
                        }, throwable -> {
                            if (!isViewAttached()) return;

                            summaryInProgress = false;
                            updateLoadingState();

                            Bundle bundle = new Bundle();
                            bundle.putString("PARAM_START_DATE", startDate);
                            bundle.putString("PARAM_END_DATE", endDate);
                            bundle.putInt("CARETAKER_TUTOR_ID", cartCount);
                            bundle.putSerializable("SELECTED_BATCH_IDS", batchIds);

                            handleError((RetrofitException) throwable, bundle, "API_SUMMARY");
                        })
        );
    }

    // Repeats the failed request with the arguments saved in the bundle
    @Override
    public void onRetry(Bundle bundle, String apiTag) {
        // Retried loads use the current searchQuery and pageOffset, not their values at the time
        // of failure. An unlisted tag does nothing.
        switch (apiTag) {
            case "API_SUMMARY":
                loadSummary(bundle.getString("PARAM_START_DATE"),
                        bundle.getString("PARAM_END_DATE"),
                        bundle.getInt("CARETAKER_TUTOR_ID"),
                        (HashSet<Integer>) bundle.getSerializable("SELECTED_BATCH_IDS"));
                break;

            case "API_TRANSACTIONS":
                loadTransactions(bundle.getString("PARAM_START_DATE"),
                        bundle.getString("PARAM_END_DATE"),
                        bundle.getInt("CARETAKER_TUTOR_ID"),
                        (HashSet<Integer>) bundle.getSerializable("SELECTED_BATCH_IDS"));
                break;

            case "API_REMINDER":
                sendReminder(bundle.getInt("PARAM_RECORD_ID"),
                        bundle.getInt("PARAM_INSTALLMENT_ID"),
                        bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
        }
    }

    @Override
    public void sendReminder(int recordId, int schemeId, int cartCount) {
        // This call uses no in-progress flag. Its onStopView runs directly, even while a summary
        // or transaction load is still pending.
        getMvpView().showProgressDialog();

        getCompositeDisposable().add(
                getDataManager().sendFeeReminder(getDataManager().getAuthToken(), recordId, schemeId, cartCount == -1 ? null : cartCount)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (!isViewAttached()) return;

                            getMvpView().showMessage("Reminder sent successfully !!");
                            getMvpView().onStopView();
                        }, throwable -> {
                            if (!isViewAttached()) return;

                            getMvpView().onStopView();

                            Bundle bundle = new Bundle();
                            // Written under the keys that the API_REMINDER branch of onRetry
                            // reads.
                            bundle.putInt("PARAM_RECORD_ID", recordId);
                            bundle.putInt("PARAM_INSTALLMENT_ID", schemeId);
                            bundle.putInt("CARETAKER_TUTOR_ID", cartCount);

                            handleError((RetrofitException) throwable, bundle, "API_REMINDER");
                        })
        );
    }
}
