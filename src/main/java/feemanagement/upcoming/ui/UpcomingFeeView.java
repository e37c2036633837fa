/*
 * Callbacks through which the presenter delivers results on the ui scheduler: a summary, pages of
 * up to 20 transactions, and batches already sorted by name.
 */
package feemanagement.upcoming.ui;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;

import app.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface UpcomingFeeView extends MvpView {
    void showSummary(UpcomingSummaryModel summary);

    void showTransactions(ArrayList<FeeTransaction> recentTransactionsList);

    void showBatches(List<BatchList> batchesList);
}
