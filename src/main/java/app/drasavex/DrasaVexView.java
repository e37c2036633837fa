/*
 * Callbacks the presenter uses to report results to the batch-settings screen. revertPermission is
 * the failure counterpart of onPermissionUpdated for the same permission key.
 */
package app.drasavex;

import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.settings.DrasaVexModel;

import app.base.MvpView;

public interface DrasaVexView extends MvpView {
    void showDrasaVex(DrasaVexModel.DrasaVex data);
    void onBatchDeleted();
    void onPermissionUpdated(BatchCoownerSettings.PERMISSIONS permissionKey);
    void revertPermission(BatchCoownerSettings.PERMISSIONS permissionKey);
}
