/*
 * Handles the edit dialog of an announcement preview screen. Cancelling puts the announcement's
 * stored description back into the dialog's input and resets the dialog. Adding sends non-empty
 * text to the presenter as an update, keyed by batch code for batch announcements or by course
 * code otherwise.
 */
package app.announcement.preview;

import android.text.TextUtils;

import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;

import app.payment.listeners.AddStudyMaterialListener;

public class AnnouncementSubmitListener implements AddStudyMaterialListener {

    public final AnnouncementPreviewActivity activity;

    public AnnouncementSubmitListener(AnnouncementPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(String text) {
        AnnouncementPreviewActivity.getEditDialog(activity).setInputText(AnnouncementPreviewActivity.getAnnouncement(activity).getDescription());
        AnnouncementPreviewActivity.getEditDialog(activity).reset();
    }

    @Override
    public void onAdd(String text) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the presenter.
        // Text made only of spaces is not empty and passes through.
        if (TextUtils.isEmpty(text)) {
            activity.showMessage("Empty announcement description !!");
        } else {
            activity.hideKeyboard();
            if (AnnouncementPreviewActivity.isBatchAnnouncement(activity)) {
                activity.presenter.updateAnnouncement(AnnouncementPreviewActivity.getBatchCode(activity), AnnouncementPreviewActivity.getAnnouncement(activity).getId(), text);
            } else {
                activity.presenter.updateAnnouncement(AnnouncementPreviewActivity.getCourseCode(activity), AnnouncementPreviewActivity.getAnnouncement(activity).getId(), text);
            }
        }
    }
}
