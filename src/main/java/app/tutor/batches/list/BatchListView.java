package app.tutor.batches.list;

import co.valmera.app.data.model.batch.list.TotalBatchesModel;

import app.base.MvpView;

public interface BatchListView extends MvpView {

    /**
     * Called on the UI thread with the server's batch totals once a fetch succeeds.
     */
    void showBatches(TotalBatchesModel.TotalBatches totalBatches);

    /**
     * False while the list is being refreshed by a pull, so that a pull starts one load only.
     */
    boolean isLoading();
}
