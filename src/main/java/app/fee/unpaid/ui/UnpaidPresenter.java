/*
 * Presenter behind the unpaid fee screen: it loads batches, an unpaid summary and 20-item pages of
 * unpaid transactions, and it sends fee reminders. Each request runs through the data manager on
 * the io scheduler, and its result is delivered on the ui scheduler to the attached view. Summary
 * and transactions can load together, so each sets its own flag and updateLoadingState hides the
 * spinner only when both are clear. Summary and transaction requests choose an endpoint by
 * isOnboarded and send the searchQuery last given to setSearchQuery. On failure, the summary,
 * transaction and reminder requests pack their arguments into a Bundle with an API tag, so onRetry
 * can repeat the same call.
 */
package app.fee.unpaid.ui;

import android.os.Bundle;

import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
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

public class UnpaidPresenter<V extends UnpaidView> extends BasePresenter<V>
    implements UnpaidContract<V> {
  /**
   * Null means no search filter; it is sent with every summary and transaction request until
   * replaced.
   */
  public String searchQuery;
  public boolean transactionsLoading;
  public boolean summaryLoading;
  // Offset of the next page of transactions
  public int offset = 0;
  /**
   * Cleared when a page returns fewer than 20 items, and reported by hasMorePages.
   */
  public boolean hasMore = true;
  /**
   * Set true at the start of fetchTransactions and false on either outcome; isTransactionsLoading
   * returns it.
   */
  public boolean loading = false;

  @Inject
  public UnpaidPresenter(AppComponent dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void fetchBatches(int tutorId) {
    getMvpView().showLoading();
    // A tutorId of -1 sends no tutor filter (null); any other id is sent as a string.
    getCompositeDisposable().add(getDataManager().getTotalBatches(getDataManager().getAuthToken(), tutorId == -1 ? null
        : String.valueOf(tutorId), null).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
        .subscribe(responseBody -> {
          if (!isViewAttached()) {
            return;
          }
          getMvpView().hideLoading();
          if (responseBody != null &&
              responseBody.getTotalBatches() != null &&
              responseBody.getTotalBatches().getBatchesList() != null) {
            // Sorts the list in place by lower-cased name, so "algebra" comes before "Biology"
            // regardless of case.
            Collections.sort(responseBody.getTotalBatches().getBatchesList(),
                (lhs, rhs) -> lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase()));
            getMvpView().showBatches(responseBody.getTotalBatches().getBatchesList());
          }
        }, throwable -> {
          if (!isViewAttached()) {
            return;
          }
          // A batch failure only hides loading; no retry bundle is built for it.
          getMvpView().hideLoading();
        }));
  }

  @Override
  public void fetchSummary(String startDate, String endDate, int tutorId,
      HashSet<Integer> batchIds) {
    summaryLoading = true;
    getMvpView().showLoading();
    Observable<UnpaidSummaryModel> summaryObservable;
    // Onboarded users hit the summary endpoint with tutor and batch filters. Others use the
    // student endpoint, which takes the getCartCount value instead, or null when it is -1.
    if (isOnboarded()) {
      summaryObservable = getDataManager().getUnpaidFeeSummary(getDataManager().getAuthToken(),
          searchQuery, startDate != null ? startDate : null,
          endDate != null ? endDate : null,
          tutorId != -1 ? tutorId : null,
          DateUtils.joinIds(batchIds));
    } else {
      summaryObservable = getDataManager().getUnpaidStudentFeeSummary(getDataManager().getAuthToken(),
          searchQuery, startDate != null ? startDate : null,
          endDate != null ? endDate : null,
          getDataManager().getCartCount() != -1 ? getDataManager().getCartCount() : null);
    }
    getCompositeDisposable().add(summaryObservable.subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
        .subscribe(responseBody -> {
          if (!isViewAttached()) {
            return;
          }
          getMvpView().showSummary(responseBody);
          summaryLoading = false;
          updateLoadingState();
        }, throwable -> {
          if (!isViewAttached()) {
            return;
          }
          summaryLoading = false;
          updateLoadingState();
          // The bundle keys match those onRetry reads under API_SUMMARY, so a retry replays these
          // exact arguments.
          Bundle bundle = new Bundle();
          bundle.putString("PARAM_START_DATE", startDate);
          bundle.putString("PARAM_END_DATE", endDate);
          bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
          bundle.putSerializable("SELECTED_BATCH_IDS", batchIds);
          handleError((RetrofitException) throwable, bundle, "API_SUMMARY");
        }));
  }

  @Override
  public void setSearchQuery(String searchTitle) {
    searchQuery = searchTitle;
  }

  /**
   * Function to update loading state for network calls
   */
  public final void updateLoadingState() {
    // Example: the summary returns while transactions are still pending, so the spinner stays; the
    // second completion hides it.
    if (!transactionsLoading && !summaryLoading) {
      getMvpView().hideLoading();
    }
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  @Override
  public boolean hasMorePages() {
    return hasMore;
  }

  @Override
  public boolean isTransactionsLoading() {
    return loading;
  }

  @Override
  public void resetPagination() {
    // Only the offset is rewound; hasMore keeps its last value until the next page response sets
    // it.
    offset = 0;
  }

  @Override
  public boolean isPremium() {
    return getDataManager().getLoginAttempts() == 1;
  }

  @Override
  public void fetchTransactions(String startDate, String endDate, int tutorId,
      HashSet<Integer> batchIds) {
    transactionsLoading = true;
    getMvpView().showLoading();
    setLoading(true);
    Observable<FeeTransactionModel> observable;
    if (isOnboarded()) {
      // Requests 20 unpaid items starting at offset, with the same onboarded-or-student branching
      // as fetchSummary.
      observable = getDataManager().getFeeTransactions(getDataManager().getAuthToken(),
          AppConstants.TransactionType.UNPAID.getValue(), searchQuery, 20,
          offset, startDate != null ? startDate : null,
          endDate != null ? endDate : null,
          tutorId != -1 ? tutorId : null, DateUtils.joinIds(batchIds));
    } else {
      observable = getDataManager().getStudentFeeTransactionList(getDataManager().getAuthToken(),
          AppConstants.TransactionType.UNPAID.getValue(), searchQuery, 20,
          offset, startDate != null ? startDate : null,
          endDate != null ? endDate : null,
          getDataManager().getCartCount() != -1 ? getDataManager().getCartCount() : null);
    }
    getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (!isViewAttached()) {
            return;
          }
          // A page shorter than the page size means there is nothing more to load
          if (response.getTransactionList().size() < 20) {
            setHasMore(false);
          } else {
            setHasMore(true);
            // The offset advances only after a full page. Example: 45 items load at offsets 0, 20
            // and 40; the last page returns 5, so hasMore turns false and the offset stays 40.
            offset += 20;
          }
          transactionsLoading = false;
          updateLoadingState();
          setLoading(false);
          getMvpView().showTransactions(response.getTransactionList());
        }, throwable -> {
          if (!isViewAttached()) {
            return;
          }
          transactionsLoading = false;
          updateLoadingState();
          setLoading(false);
          Bundle bundle = new Bundle();
          bundle.putString("PARAM_START_DATE", startDate);
          bundle.putString("PARAM_END_DATE", endDate);
          bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
          bundle.putSerializable("SELECTED_BATCH_IDS", batchIds);
          handleError((RetrofitException) throwable, bundle, "API_TRANSACTIONS");
        }));
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  @Override
  public void onRetry(Bundle bundle, String apiTag) {
    // Dispatches on the tag passed to handleError; an unrecognised tag does nothing.
    switch (apiTag) {
      case "API_SUMMARY":
        fetchSummary(bundle.getString("PARAM_START_DATE"),
            bundle.getString("PARAM_END_DATE"),
            bundle.getInt("CARETAKER_TUTOR_ID"),
            (HashSet<Integer>) bundle.getSerializable("SELECTED_BATCH_IDS"));
        break;

      case "API_TRANSACTIONS":
        fetchTransactions(bundle.getString("PARAM_START_DATE"),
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
  public void sendReminder(int recordId, int installmentId, int tutorId) {
    getMvpView().showLoading();
    // As in fetchBatches, a tutorId of -1 is sent as null. Reminders have no loading flag of their
    // own, so success or failure hides loading directly.
    getCompositeDisposable().add(getDataManager().sendFeeReminder(getDataManager().getAuthToken(),
        recordId, installmentId,
        tutorId == -1 ? null : tutorId)
        .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
        .subscribe(reminderModelResponse -> {
          if (!isViewAttached()) {
            return;
          }
          getMvpView().showMessage("Reminder sent successfully !!");
          getMvpView().hideLoading();
        }, throwable -> {
          if (!isViewAttached()) {
            return;
          }
          getMvpView().hideLoading();
          Bundle bundle = new Bundle();
          bundle.putInt("PARAM_RECORD_ID", recordId);
          bundle.putInt("PARAM_INSTALLMENT_ID", installmentId);
          bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
          // These keys match the API_REMINDER branch of onRetry.
          handleError((RetrofitException) throwable, bundle, "API_REMINDER");
        }));
  }
}
