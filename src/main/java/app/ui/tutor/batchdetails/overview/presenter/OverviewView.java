/*
 * Callbacks the overview presenter drives: getBaseActivity supplies string resources for
 * formatting, and the other three receive loaded batch details or report a changed study material
 * link.
 */
package app.ui.tutor.batchdetails.overview.presenter;

import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

public interface OverviewView extends MvpView {

    BaseActivity getBaseActivity();

    void showBatchDetails(BatchDetailsModel.BatchDetails batchDetails);

    void showBatchDetailsUpdate(BatchDetailsModel.BatchDetails batchDetails);

    void onStudyMaterialUpdated();
}
