/*
 * Presenter operations the unpaid fee screen calls: fetching batches, the summary and paged unpaid
 * transactions, sending reminders, and reporting search, paging and loading state.
 */
package app.fee.unpaid.ui;

import app.base.MvpPresenter;

import java.util.HashSet;

public interface UnpaidContract<V extends UnpaidView> extends MvpPresenter<V> {
  void sendReminder(int recordId, int installmentId, int tutorId);

  void fetchTransactions(String startDate, String endDate, int tutorId,
      HashSet<Integer> batchIds);

  void fetchBatches(int tutorId);

  void fetchSummary(String startDate, String endDate, int tutorId,
      HashSet<Integer> batchIds);

  void setSearchQuery(String searchTitle);

  boolean hasMorePages();

  boolean isTransactionsLoading();

  void resetPagination();

  boolean isPremium();
}
