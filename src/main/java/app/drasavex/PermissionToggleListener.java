/*
 * Turns a changed co-owner setting row into a permission update. The row's type string picks a
 * BatchCoownerSettings.PERMISSIONS key, and the activity's presenter is called with the current
 * batch's code.
 */
package app.drasavex;

import android.util.Log;

import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.list.BatchCoownerSettingsModel;
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity;

public class PermissionToggleListener implements DrasaVexAdapter.DrasaVexListener {

    public final DrasaVexActivity activity;

    public PermissionToggleListener(DrasaVexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingChanged(BatchCoownerSettingsModel model) {
        Log.d("ONBatchClicked", "Yes");
        // A type not listed below matches no case and sends nothing. A value of 1 gives true; any
        // other value, including 0, gives false.
        switch (model.getType()) {
            case "ANNOUNCEMENT":
                activity.presenter.updatePermission(DrasaVexActivity.getBatch(activity).getBatchCode(), BatchCoownerSettings.PERMISSIONS.ANNOUNCEMENT, model.getValue() == 1);
                break;
            case "TEST":
                activity.presenter.updatePermission(DrasaVexActivity.getBatch(activity).getBatchCode(), BatchCoownerSettings.PERMISSIONS.TEST, model.getValue() == 1);
                break;
            // Several row types map to keys with other names: STUDENT to STUDENT_MANAGEMENT, BATCH
            // to BATCH_EDIT, VIDEO to RESOURCE_MANAGEMENT, and ASSIGNMENT to HOMEWORK_MANAGEMENT.
            case "STUDENT":
                activity.presenter.updatePermission(DrasaVexActivity.getBatch(activity).getBatchCode(), BatchCoownerSettings.PERMISSIONS.STUDENT_MANAGEMENT, model.getValue() == 1);
                break;
            case "BATCH":
                activity.presenter.updatePermission(DrasaVexActivity.getBatch(activity).getBatchCode(), BatchCoownerSettings.PERMISSIONS.BATCH_EDIT, model.getValue() == 1);
                break;
            case "VIDEO":
                // Example: a VIDEO row with value 0 calls updatePermission with the batch code,
                // RESOURCE_MANAGEMENT and false.
                activity.presenter.updatePermission(DrasaVexActivity.getBatch(activity).getBatchCode(), BatchCoownerSettings.PERMISSIONS.RESOURCE_MANAGEMENT, model.getValue() == 1);
                break;
            case "ASSIGNMENT":
                activity.presenter.updatePermission(DrasaVexActivity.getBatch(activity).getBatchCode(), BatchCoownerSettings.PERMISSIONS.HOMEWORK_MANAGEMENT, model.getValue() == 1);
                break;
            case "ATTENDANCE":
                activity.presenter.updatePermission(DrasaVexActivity.getBatch(activity).getBatchCode(), BatchCoownerSettings.PERMISSIONS.ATTENDANCE, model.getValue() == 1);
                break;
        }
    }
}
