/*
 * View contract for the batches screen: it receives the loaded batch list data to display.
 */
package app.student.home.batches;

import co.valmera.app.data.model.batch.student.StudentBatchListModel;

import app.base.MvpView;

public interface BatchesMvpView extends MvpView {
    void showBatches(StudentBatchListModel.StudentBatchListData batches);
}
