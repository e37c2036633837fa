/*
 * Loads the user's name, bio and photo into the form. For tutors only, it asks the presenter for
 * bank details, which arrive through showBankDetails. A photo picked from the gallery is only
 * previewed until save. Saving validates the name, uploads the photo if there is one, and then
 * sends every field to presenter.updateProfile. The upload finishes through
 * ProfilePictureUploadCallback, which gets this activity, and onProfilePictureUploaded, which
 * saves with the uploaded URL.
 */
package co.valmera.app.ui.common.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.ui.base.BaseActivity;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.FileUploader;
import app.deeplink2.ImageLoader;
import app.profile.edit.ProfilePictureUploadCallback;
import app.profile.edit.TutorBankDetailsMvpView;
import app.profile.edit.TutorBankDetailsMvpPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;

/**
 * The user's name, bio and photo, and a tutor's bank account for fee payments.
 */
public class EditProfileActivity extends BaseActivity implements TutorBankDetailsMvpView {

    private static final int REQUEST_IMAGE = 1;

    public TutorBankDetailsMvpPresenter<TutorBankDetailsMvpView> presenter;
    public ImageView iv_dp;
    public EditText et_name;
    public EditText et_bio;
    public View ll_bank_details;
    public EditText et_beneficiary_name;
    public EditText et_account_number;
    public EditText et_ifsc;
    public Button btn_save;

    private Unbinder unbinder;
    /**
     * Null until a photo is picked; on save it decides whether an upload is needed.
     */
    private Uri newDpUri;

    /**
     * The new photo is uploaded: the profile is saved with its address.
     */
    public static void onProfilePictureUploaded(EditProfileActivity activity, String url) {
        // Static so that the callback can reach the private saveProfile.
        activity.saveProfile(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        AppComponent dataManager = ((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager();
        et_name.setText(presenter.getUserName());
        et_bio.setText(dataManager.getUserBio());
        ImageLoader.load(iv_dp, dataManager.getUserImageUrl(), R.drawable.profile_placeholder);
        boolean tutor = dataManager.getUserType() == AppConstants.UserRole.TUTOR.getValue();
        // Non-tutors never see the bank fields and never request their details.
        ll_bank_details.setVisibility(tutor ? View.VISIBLE : View.GONE);
        if (tutor) {
            presenter.fetchBankDetails();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showBankDetails(TutorBankDetailsModel.TutorBankDetails details) {
        // A null answer leaves the bank fields as they are.
        if (details != null) {
            et_beneficiary_name.setText(details.getBeneficiaryName());
            et_account_number.setText(details.getAccountNumber());
            et_ifsc.setText(details.getIfscCode());
        }
    }

    public void onClickChangeDp() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // Only a successful pick with data replaces the photo; a cancelled pick keeps any
            // earlier choice.
            newDpUri = data.getData();
            ImageLoader.load(iv_dp, newDpUri);
        }
    }

    /**
     * A name is needed; a new photo is uploaded first (ProfilePictureUploadCallback).
     */
    public void onSaveClicked() {
        if (!presenter.validateField(et_name)) {
            return;
        }
        // Without a new photo, the profile is saved at once with a null picture URL.
        if (newDpUri == null) {
            saveProfile(null);
            return;
        }
        // Loading is shown only on the upload path.
        showLoading();
        try {
            // The picked content is copied to a cache file before the upload; an IOException from
            // that copy is caught below.
            FileUploader uploader = new FileUploader(FileUploader.copyToCache(this, newDpUri), AppConstants.UPLOAD_PRESET);
            uploader.setCallback(new ProfilePictureUploadCallback(this));
            uploader.upload();
        } catch (IOException e) {
            // A copy failure goes to the same onUploadError that an upload failure would use.
            new ProfilePictureUploadCallback(this).onUploadError(e);
        }
    }

    private void saveProfile(String profilePicUrl) {
        // Only the name is trimmed. The bank fields are sent as typed, also for non-tutors, whose
        // fields are hidden.
        presenter.updateProfile(et_name.getText().toString().trim(), et_bio.getText().toString(), profilePicUrl,
                et_beneficiary_name.getText().toString(), et_account_number.getText().toString(), et_ifsc.getText().toString());
    }

    @Override
    public void onProfileUpdateSuccess() {
        finish();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
