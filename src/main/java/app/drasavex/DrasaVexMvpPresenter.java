/*
 * Operations the batch-settings screen calls: load the settings, delete a batch, and switch one
 * co-owner permission, all keyed by a batch id string, plus three yes/no checks.
 */
package app.drasavex;

import co.valmera.app.data.model.batch.list.BatchCoownerSettings;

import app.base.MvpPresenter;

public interface DrasaVexMvpPresenter<V extends DrasaVexView> extends MvpPresenter<V> {
    void fetchDrasaVex(String data);
    void deleteBatch(String data);
    void updatePermission(String batchId, BatchCoownerSettings.PERMISSIONS permissionKey, boolean value);
    @Override
    boolean isPremium();
    boolean isTabSelected(int tabId);
    boolean isResourcesFeatureEnabled();
}
