/*
 * Callbacks the unpaid presenter uses to push results to the screen: the summary, the sorted batch
 * list and each loaded page of transactions.
 */
package app.fee.unpaid.ui;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;

import app.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface UnpaidView extends MvpView {

  void showSummary(UnpaidSummaryModel summaryModel);

  void showBatches(List<BatchList> batchList);

  void showTransactions(ArrayList<FeeTransaction> list);
}
