/*
 * Callbacks the paid-fees presenter uses to pass results to its view: the fee summary, the batch
 * list sorted by name, and one page of paid transactions at a time.
 */
package feepaid.ui;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;

import app.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface PaidViewContract extends MvpView {
    void showSummary(PaidSummaryModel model);

    void showBatches(List<BatchList> batchList);

    void showTransactions(ArrayList<FeeTransaction> list);

}
