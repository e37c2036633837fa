/*
 * Drives the edit-profile screen's bank-details fetch and profile update through the data manager,
 * running network calls on the io scheduler and delivering results on the ui scheduler. Both
 * requests show loading and add their subscription to the shared composite disposable, and both
 * drop results once the view has detached. A failed request passes a tag naming the API, plus a
 * Bundle of its arguments, to handleError; onRetry reruns the matching call from that tag and
 * bundle. The getters read cached profile and bank values straight from the data manager.
 */
package app.profile.edit;

import android.os.Bundle;
import android.widget.EditText;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class TutorBankDetailsPresenter<V extends TutorBankDetailsMvpView> extends BasePresenter<V> implements TutorBankDetailsMvpPresenter<V> {
    @Inject
    public TutorBankDetailsPresenter(AppComponent dataManager,
                                     SchedulerProvider schedulerProvider,
                                     CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    /**
     * The auth token is read at call time. On success the view receives the nested details object
     * from the response, not the whole response.
     */
    @Override
    public void fetchBankDetails() {
        getMvpView().showLoading();
        getCompositeDisposable().add(this.getDataManager().getTutorBankDetails(this.getDataManager().getAuthToken()).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((TutorBankDetailsModel response) -> {
                    // The result can arrive after the view has detached; returning early avoids
                    // touching that view and leaves the loading state untouched.
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                    getMvpView().showBankDetails(response.getTutorBankDetails());
                }, (Throwable throwable) -> {
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                    // Errors are cast to RetrofitException, so this chain is expected to fail only
                    // with that type. The bundle is null because the retry for this tag takes no
                    // arguments.
                    handleError((RetrofitException) throwable, null, "TUTOR_BANK_DETAILS_API");
                }));
    }

    /**
     * These getters make no network call; they return whatever the data manager currently holds.
     */
    @Override
    public String getAccountHolderName() {
        return getDataManager().getAccountHolderName();
    }

    @Override
    public String getBeneficiaryName() {
        return getDataManager().getBeneficiaryName();
    }

    @Override
    public String getAccountNumber() {
        return getDataManager().getAccountNumber();
    }

    @Override
    public String getUserName() {
        return getDataManager().getName();
    }

    @Override
    public String getIfscCode() {
        return getDataManager().getIfscCode();
    }


    /**
     * Name and bio must be non-null, because bio is trimmed in updateLocalProfile; for tutors the
     * three bank strings are trimmed too. profilePicUrl may be null.
     */
    @Override
    public void updateProfile(String name, String bio, String profilePicUrl,
                              String beneficiaryName, String accountNumber, String ifsc) {
        getMvpView().showLoading();
        JsonObject request = buildProfileRequest(name, bio, profilePicUrl, beneficiaryName, accountNumber, ifsc);
        getCompositeDisposable().add(this.getDataManager().updateTutorProfile(
                getDataManager().getAuthToken(), request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((BaseResponseModel response) -> {
                    if (!isViewAttached()) return;

                    getMvpView().hideLoading();
                    getMvpView().showToast("Profile Updated Successfully");
                    getMvpView().hideKeyboard();

                    // The cached name, bio and picture are written only after the server accepts
                    // the update, and before the view's success callback runs.
                    updateLocalProfile(name, bio, profilePicUrl);
                    getMvpView().onProfileUpdateSuccess();

                }, (Throwable throwable) -> {
                    if (!isViewAttached()) return;

                    getMvpView().hideLoading();

                    // Each argument is stored under the key that onRetry reads back, so a retry
                    // resubmits the same six values.
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_NAME", name);
                    bundle.putString("PARAM_BIO", bio);
                    bundle.putString("PARAM_DP_URL", profilePicUrl);
                    bundle.putString("PARAM_BENEFICIARY_NAME", beneficiaryName);
                    bundle.putString("PARAM_ACCOUNT_NO", accountNumber);
                    bundle.putString("PARAM_IFSC_CODE", ifsc);

                    handleError((RetrofitException) throwable, bundle, "UPDATE_PROFILE_API");
                }));
    }

    /**
     * Example: for a tutor with beneficiaryName "A", accountNumber "  " and ifsc "", the body
     * holds name, bio, imageUrl if non-null, and a bankDetails object with only beneficiaryName.
     * For a non-tutor, the bank arguments are not read at all.
     */
    public final JsonObject buildProfileRequest(String name, String bio, String profilePicUrl,
                                       String beneficiaryName, String accountNumber, String ifsc) {
        JsonObject request = new JsonObject();
        request.addProperty("name",name);
        request.addProperty("bio",bio);

        // A null URL leaves imageUrl out of the body entirely.
        if (profilePicUrl != null) {
            request.addProperty("imageUrl",profilePicUrl);
        }
        if (isTutor()) {
            // Only non-blank bank fields are sent; the block is left out when all are blank
            JsonObject bankDetails = new JsonObject();
            // A whitespace-only value counts as blank, but non-blank values are sent as given,
            // without trimming.
            if (!beneficiaryName.trim().isEmpty()) {
                bankDetails.addProperty("beneficiaryName", beneficiaryName);
            }
            if (!accountNumber.trim().isEmpty()) {
                bankDetails.addProperty("accountNumber", accountNumber);
            }
            if (!ifsc.trim().isEmpty()) {
                bankDetails.addProperty("ifscCode", ifsc);
            }
            if(bankDetails.size() > 0) {
                request.add("bankDetails", bankDetails);
            }
        }
        return request;
    }

    /**
     * The name is always overwritten, while a blank bio or a null URL keeps the value already
     * cached.
     */
    public final void updateLocalProfile(String name, String bio, String profilePicUrl) {
        getDataManager().setUserName(name);
        if (!bio.trim().isEmpty()) {
            getDataManager().setUserBio(bio);
        }
        if (profilePicUrl != null) {
            getDataManager().setUserImageUrl(profilePicUrl);
        }
    }

    /**
     * Whitespace-only text counts as empty: the field gets an inline error from the app's
     * empty-message string and false is returned. Any other text returns true without clearing an
     * earlier error.
     */
    @Override
    public boolean validateField(EditText editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(getMvpView().getBaseActivity().getString(R.string.err_msg_empty));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Dispatches on the tag given to handleError. An unknown tag does nothing, and from must be
     * non-null because equals is called on it. For the update tag, the bundle must hold the six
     * saved keys.
     */
    @Override
    public void onRetry(Bundle bundle, String from) {
        if (from.equals("TUTOR_BANK_DETAILS_API")) {
            fetchBankDetails();
        } else if (from.equals("UPDATE_PROFILE_API")) {
            updateProfile(bundle.getString("PARAM_NAME"), bundle.getString("PARAM_BIO"), bundle.getString("PARAM_DP_URL"),bundle.getString("PARAM_BENEFICIARY_NAME"),bundle.getString("PARAM_ACCOUNT_NO"),bundle.getString("PARAM_IFSC_CODE"));
        }
    }

}
