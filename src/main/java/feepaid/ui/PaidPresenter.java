/*
 * Presenter for the paid-fees screen: it loads a fee summary, a paged list of paid transactions
 * and a batch list, and passes each result to the attached view. The summary and transaction
 * requests can be in flight together and share one loading indicator through the summaryLoading
 * and transactionsLoading flags. Both choose their endpoint from isOnboarded and reuse the
 * searchQuery stored earlier by setSearchQuery. On failure each packs its arguments into a Bundle
 * that onRetry replays. Paging state lives in offset, hasMoreItems and loadingMore; the view reads
 * these, and resetOffset rewinds them.
 */
package feepaid.ui;

import android.os.Bundle;

import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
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

public class PaidPresenter<V extends PaidViewContract> extends BasePresenter<V>
        implements PaidPresenterContract<V> {
    /**
     * Offset sent with the next transactions request. It grows by 20 only after a full page
     * arrives and returns to 0 only through resetOffset, so callers starting a new list should
     * call resetOffset before fetchTransactions.
     */
    public int offset = 0;
    /**
     * Starts true so the first page can be requested; it becomes false once a page returns fewer
     * than 20 items.
     */
    public boolean hasMoreItems = true;
    public boolean loadingMore = false;
    /**
     * Each flag is true while its request is pending, and hideLoadingIfIdle hides the loader only
     * when both are false.
     */
    public boolean transactionsLoading;
    public boolean summaryLoading;
    /**
     * Null means no search filter; the value is passed unchanged to both the summary and
     * transactions endpoints.
     */
    public String searchQuery;

    @Inject
    public PaidPresenter(AppComponent mAppComponent, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mAppComponent, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void fetchSummary(String startDate, String endDate, int caretakerId, HashSet<Integer> selectedBatchIds) {
        // Set before the request starts, so a transactions call that finishes first does not hide
        // the loader while the summary is still pending.
        summaryLoading = true;
        getMvpView().showLoading();
        Observable<PaidSummaryModel> observable = null;
        // Tutors query by caretaker and batches; otherwise the viewed child's id (a parent's) is
        // sent and the batch filter is not.
        boolean isPremium = isOnboarded();
        if (isPremium) {
            // A caretakerId of -1 is sent as null, which drops that filter; DateUtils.joinIds
            // joins the batch set into one string.
            observable = getDataManager()
                    .getPaidFeeSummary(getDataManager().getAuthToken(), searchQuery,
                            startDate, endDate, caretakerId == -1 ? null : caretakerId, DateUtils.joinIds(selectedBatchIds));
        } else {
            // getCartCount is read twice, once for the -1 check and once as the value, and -1 is
            // sent as null here as well.
            observable = getDataManager()
                    .getPaidStudentFeeSummary(getDataManager().getAuthToken(), searchQuery,
                            startDate, endDate, getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount());
        }
        // Adding the subscription to the CompositeDisposable means disposing it cancels the
        // request. Work runs on the io scheduler and results come back on the ui scheduler, so
        // view calls happen on the main thread.
        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {

                    if (!isViewAttached()) return;

                    // The summary is shown before the flag is cleared, so the loader is hidden
                    // only after the view has the data.
                    getMvpView().showSummary(model);
                    summaryLoading = false;
                    hideLoadingIfIdle();

                }, throwable -> {

                    if (!isViewAttached()) return;

                    summaryLoading = false;
                    hideLoadingIfIdle();
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_START_DATE", startDate);
                    bundle.putString("PARAM_END_DATE", endDate);
                    bundle.putInt("CARETAKER_TUTOR_ID", caretakerId);
                    bundle.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);
                    // The cast requires the error to be a RetrofitException. onRetry reads these
                    // bundle keys and the API_SUMMARY name to repeat this exact call.
                    this.handleError((RetrofitException) throwable, bundle, "API_SUMMARY");
                }));
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * Example: the summary finishes first while transactionsLoading is still true, so nothing is
     * hidden; when the transactions then finish, both flags are false and onStopView runs.
     */
    public final void hideLoadingIfIdle() {
        if (!transactionsLoading && !summaryLoading)
            getMvpView().onStopView();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMoreItems = hasMore;
    }

    @Override
    public boolean hasMore() {
        return this.hasMoreItems;
    }

    @Override
    public boolean isLoadingMore() {
        return this.loadingMore;
    }

    @Override
    public void resetOffset() {
        this.offset = 0;
    }

    /**
     * True only when the data manager's getLoginAttempts returns exactly 1; any other value, such
     * as 0 or 2, gives false.
     */
    @Override
    public boolean isPremium() {
        // Premium means a premium status of exactly 1; fetch calls branch on isOnboarded instead.
        return getDataManager().getLoginAttempts() == 1;
    }

    /**
     * Requests one page of paid transactions starting at the current offset; showTransactions
     * receives only this page's items.
     */
    @Override
    public void fetchTransactions(String startDate, String endDate, int caretakerId, HashSet<Integer> selectedBatchIds) {

        transactionsLoading = true;
        getMvpView().showLoading();

        // Set before subscribing, so callers checking isLoadingMore can avoid starting a second
        // request for the same offset.
        setLoadingMore(true);
        boolean isPremium = isOnboarded();
        Observable<FeeTransactionModel> observable = null;
        // Transactions are fetched in pages of 20
        if (isPremium) {
            // Sends the PAID transaction type with page size 20 and the current offset; the
            // filters follow the same -1-to-null rule as fetchSummary.
            observable = getDataManager()
                    .getFeeTransactions(getDataManager().getAuthToken(), AppConstants.TransactionType.PAID.getValue(),
                            searchQuery, 20, offset,
                            startDate, endDate, caretakerId == -1 ? null : caretakerId, DateUtils.joinIds(selectedBatchIds));
        } else {
            observable = getDataManager()
                    .getStudentFeeTransactionList(getDataManager().getAuthToken(), AppConstants.TransactionType.PAID.getValue(),
                            searchQuery, 20, offset,
                            startDate, endDate, getDataManager().getCartCount() == -1 ? null : getDataManager().getCartCount());
        }
        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    if (!isViewAttached()) return;
                    // A short page ends paging. With offset 40, a reply of 20 items moves offset
                    // to 60 and keeps hasMore true, while a reply of 7 leaves offset at 40 and
                    // sets hasMore false. An exactly full last page causes one more request, which
                    // returns 0 items.
                    if (model.getTransactionList().size() < 20) {
                        setHasMore(false);
                    } else {
                        setHasMore(true);
                        this.offset += 20;
                    }
                    transactionsLoading = false;
                    hideLoadingIfIdle();
                    setLoadingMore(false);
                    // The list is shown last, after the paging state and loading flags are
                    // updated, so the view sees current hasMore and isLoadingMore values while
                    // rendering.
                    getMvpView().showTransactions(model.getTransactionList());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    transactionsLoading = false;
                    hideLoadingIfIdle();
                    // Offset is not advanced on failure, so a retry requests the same page again.
                    setLoadingMore(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_START_DATE", startDate);
                    bundle.putString("PARAM_END_DATE", endDate);
                    bundle.putInt("CARETAKER_TUTOR_ID", caretakerId);
                    bundle.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);
                    this.handleError((RetrofitException) throwable, bundle, "API_TRANSACTIONS");
                }));
    }

    /**
     * Replays the request named by apiName with the arguments saved in the error bundle, and does
     * nothing for any other name. The replay uses the current offset and searchQuery, not the
     * values from the failed call.
     */
    @Override
    public void onRetry(Bundle bundle, String apiName) {
        if (apiName.equals("API_SUMMARY")) {
            fetchSummary(bundle.getString("PARAM_START_DATE"),
                    bundle.getString("PARAM_END_DATE"),
                    bundle.getInt("CARETAKER_TUTOR_ID"), (HashSet<Integer>) bundle.getSerializable("SELECTED_BATCH_IDS"));
        } else if (apiName.equals("API_TRANSACTIONS")) {
            fetchTransactions(bundle.getString("PARAM_START_DATE"),
                    bundle.getString("PARAM_END_DATE"),
                    bundle.getInt("CARETAKER_TUTOR_ID"), (HashSet<Integer>) bundle.getSerializable("SELECTED_BATCH_IDS"));
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Loads batches for the given caretaker, sending the id as a string, or null when it is -1. It
     * calls onStopView directly rather than through hideLoadingIfIdle.
     */
    @Override
    public void fetchBatches(int caretakerId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getTotalBatches(getDataManager().getAuthToken(),
                caretakerId == -1 ? null : caretakerId + "",
                null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (!isViewAttached()) return;

                    getMvpView().onStopView();
                    // If any level of the response is null, the view only stops loading and
                    // showBatches is not called.
                    if (response != null && response.getTotalBatches() != null && response.getTotalBatches().getBatchesList() != null) {
                        // Sorts the list in place by lower-cased name, giving alpha, Beta, gamma
                        // rather than plain string order's Beta, alpha, gamma.
                        Collections.sort(response.getTotalBatches().getBatchesList(), (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
                        getMvpView().showBatches(response.getTotalBatches().getBatchesList());
                    }

                }, throwable -> {

                    if (!isViewAttached()) return;

                    // No retry bundle is built here: a failed batch load only stops the loading
                    // display.
                    getMvpView().onStopView();

                }));
    }

}
