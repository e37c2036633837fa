package app.batchdetails;

import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;

import app.base.MvpView;

/**
 * Callbacks the batch details presenter makes to show tabs and surveys.
 */
public interface BatchDetailsView extends MvpView {
    // Callbacks the presenter invokes on the view

    void showSoldaNix(SoldaNixOrderSettings tabsOrderSettings);

    /**
     * Called only when the survey response has type 0.
     */
    void showSurvey(String surveyHash);

}
