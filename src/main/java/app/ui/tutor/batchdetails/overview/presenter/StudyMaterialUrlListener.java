/*
 * Handles the add-link dialog for the overview fragment: onAdd posts a non-empty link for the
 * fragment's batch through its presenter and closes the dialog, while onCancel closes it without
 * using the url.
 */
package app.ui.tutor.batchdetails.overview.presenter;

import android.text.TextUtils;

import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;

import app.payment.dialog.SourcePresenter;
import app.payment.listeners.AddStudyMaterialListener;

public class StudyMaterialUrlListener implements AddStudyMaterialListener {

    public final OverviewFragment fragment;
    public final SourcePresenter dialog;

    public StudyMaterialUrlListener(OverviewFragment fragment, SourcePresenter dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(String url) {
        dialog.dismiss();
    }

    @Override
    public void onAdd(String url) {
        // Progress is hidden first; a null or empty url only shows "Invalid Url", and the dialog
        // stays open.
        fragment.hideProgress();
        if(TextUtils.isEmpty(url)) {
            fragment.showMessage("Invalid Url");
        } else {
            fragment.presenter.postStudyMaterial(
                    OverviewFragment.getBatchDetails(fragment).getBatchCode(), url);
            dialog.dismiss();
        }
    }
}
