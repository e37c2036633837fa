/*
 * Finishes a profile picture upload on the edit-profile screen. Both outcomes hide the loading
 * indicator first. Success passes the attachment's URL to the activity's static
 * onProfilePictureUploaded, and failure shows a fixed error toast that leaves out the exception
 * detail.
 */
package app.profile.edit;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.profile.EditProfileActivity;

import app.payment.callback.UploadCallback;

public class ProfilePictureUploadCallback implements UploadCallback {

    public final EditProfileActivity activity;

    public ProfilePictureUploadCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess(Attachment attachment) {

        activity.hideLoading();
        EditProfileActivity.onProfilePictureUploaded(activity, attachment.getUrl());
    }

    @Override
    public void onUploadError(Exception e) {

        activity.hideLoading();
        activity.showToast("Error uploading profile picture");
    }
}
