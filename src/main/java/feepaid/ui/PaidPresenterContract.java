/*
 * Operations the paid-fees view can call on its presenter: starting the summary, batch and
 * transaction loads, setting the search text, and reading or resetting paging state.
 */
package feepaid.ui;

import app.base.MvpPresenter;

import java.util.HashSet;

public interface PaidPresenterContract<V extends PaidViewContract> extends MvpPresenter<V> {
    void fetchSummary(String startDate, String endDate, int caretakerId, HashSet<Integer> selectedBatchIds);

    void fetchBatches(int caretakerId);

    void fetchTransactions(String startDate, String endDate, int caretakerId, HashSet<Integer> selectedBatchIds);

    void setSearchQuery(String searchQuery);

    void resetOffset();

    boolean isLoadingMore();

    boolean hasMore();

    boolean isPremium();
}
