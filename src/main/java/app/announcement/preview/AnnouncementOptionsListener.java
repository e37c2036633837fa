/*
 * Handles the delete-confirmation dialog of an announcement preview screen. Confirming hides the
 * keyboard and asks the screen's presenter to delete the shown announcement, keyed by batch code
 * for batch announcements or by course code otherwise. Cancelling only dismisses the dialog.
 */
package app.announcement.preview;

import app.payment.dialog.ConfirmDialogListener;

import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;

public class AnnouncementOptionsListener implements ConfirmDialogListener {

    public final AnnouncementPreviewActivity activity;

    public AnnouncementOptionsListener(AnnouncementPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.hideKeyboard();
        // The batch check only picks which identifier goes with the id; both branches delete the
        // same announcement id.
        if (AnnouncementPreviewActivity.isBatchAnnouncement(activity)) {
            activity.presenter.deleteAnnouncement(AnnouncementPreviewActivity.getBatchCode(activity), AnnouncementPreviewActivity.getAnnouncement(activity).getId());
        } else {
            activity.presenter.deleteAnnouncement(AnnouncementPreviewActivity.getCourseCode(activity), AnnouncementPreviewActivity.getAnnouncement(activity).getId());
        }
    }

    @Override
    public void onCancel() {
        AnnouncementPreviewActivity.getDeleteDialog(activity).dismiss();
    }
}
