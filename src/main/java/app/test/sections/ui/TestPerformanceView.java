/*
 * Callbacks the presenter makes on the screen: stats or a stats error, SMS status, completion of
 * uploads, edits, section changes and deletion, and navigation after a delete.
 */
package app.test.sections.ui;

import co.valmera.app.data.model.tests.stats.BatchStats;

import app.base.MvpView;

public interface TestPerformanceView extends MvpView {
    public void showBatchStats(BatchStats batchStats);

    void showSmsStatus(boolean isSendingSms);

    void navigateAfterDelete();

    void showStatsError();

    void onStatsUploaded();

    void onDeleteSucceeded();

    void onStatsEdited();

    void onSectionsUpdated();

    void onSectionsEdited();
}
