/*
 * Handles the result of uploading the sign-up profile picture. However the upload ends, it stops
 * the activity's progress view and then calls SignupActivity.signUp, so sign-up continues either
 * way.
 */
package app.signup.otp;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.signup.SignupActivity;

import app.payment.callback.UploadCallback;

public class ImageUploadListener implements UploadCallback {

    private final SignupActivity _activity;

    public ImageUploadListener(SignupActivity activity) {
        _activity = activity;
    }

    @Override
    public void onUploadSuccess(Attachment destination) {
        _activity.onStopView();
        SignupActivity.signUp(_activity, destination.getUrl());
    }

    /**
     * On failure the user sees a message, and signUp gets an empty URL instead of an attachment
     * URL.
     */
    @Override
    public void onUploadError(Exception e) {
        _activity.onStopView();
        _activity.showMessage("Error uploading profile picture\nSigning Up now");
        SignupActivity.signUp(_activity, "");
    }
}
