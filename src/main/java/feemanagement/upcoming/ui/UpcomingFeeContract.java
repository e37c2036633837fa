/*
 * Presenter operations for the upcoming fees screen, generic over its view. Both loads take the
 * same date range, cart count and batch id set. setSearchQuery stores state those loads read, so
 * it must be called first.
 */
package feemanagement.upcoming.ui;

import app.base.MvpPresenter;

import java.util.HashSet;

public interface UpcomingFeeContract<V extends UpcomingFeeView> extends MvpPresenter<V> {
    void loadSummary(String startDate, String endDate, int cartCount, HashSet<Integer> batchIds);

    void loadTransactions(String startDate, String endDate, int cartCount, HashSet<Integer> batchIds);

    void loadBatches(int cartCount);

    void sendReminder(int recordId, int schemeId, int cartCount);

    void setSearchQuery(String query);

    boolean canLoadMore();

    boolean isLoading();

    void resetPaging();

    boolean isPremium();
}
