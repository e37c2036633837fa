package co.valmera.app.ui.base;

import android.os.Bundle;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;

import app.base.MvpPresenter;
import app.base.MvpView;
import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rebus.permissionutils.PermissionEnum;

import survey.link.LinkBuilder;

/**
 * Base of every presenter: holds the data manager, the schedulers, the subscriptions of the
 * screen's calls (cleared when the screen detaches) and the screen itself while it is attached.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final AppComponent dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;
    private V mvpView;

    @Inject
    public BasePresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        compositeDisposable.clear();
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public AppComponent getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Reports a failed call to the screen. A 401 means the access token ran out: it is refreshed
     * with the refresh token and the call named by tag is repeated through onRetry with the
     * arguments saved in bundle; when the refresh fails too, the session is over and is cleared.
     */
    public void handleError(RetrofitException error, Bundle bundle, String tag) {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().onStopView();
        if (error.getKind() == RetrofitException.Kind.NETWORK) {
            getMvpView().onError(R.string.no_internet_error);
        } else if (error.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED && getDataManager().getRefreshToken() != null) {
            refreshAccessToken(bundle, tag);
        } else if (error.getErrorMessage() != null) {
            getMvpView().onError(error.getErrorMessage());
        } else {
            getMvpView().onError(R.string.api_error);
        }
    }

    /**
     * Repeats the call that tag names with the arguments saved in bundle; each presenter handles
     * the tags of its own calls.
     */
    public void onRetry(Bundle bundle, String tag) {
    }

    /**
     * Stores the session of a login: its tokens, and that a user is logged in.
     */
    public void saveLoginDetails(UserLoginDetails userLoginDetails) {
        getDataManager().setAuthToken(userLoginDetails.getAccessToken());
        getDataManager().setRefreshToken(userLoginDetails.getRefreshToken());
        getDataManager().setCurrentUser(AppConstants.UserLoggedInMode.MODE_LOGGED_IN);
    }

    /**
     * Stores the user and their organisation.
     */
    public void saveUserDetails(UserLoginDetails userLoginDetails) {
        UserBaseModel user = userLoginDetails.getUser();
        getDataManager().setUserId(String.valueOf(user.getId()));
        getDataManager().setUserName(user.getName());
        getDataManager().setEmail(user.getEmail());
        getDataManager().setMobile(user.getMobile());
        getDataManager().setUserImageUrl(user.getImageUrl());
        getDataManager().setUserBio(user.getBio());
        getDataManager().setUserDob(user.getDob());
        getDataManager().setCurrentUserType(user.getType());
        OrganizationDetails org = userLoginDetails.getOrg();
        if (org != null) {
            getDataManager().setOrgId(org.getOrgId());
            getDataManager().setInstituteName(org.getOrgName());
        }
    }

    public void saveTutorDetails(TutorLoginDetails tutorLoginDetails) {
        getDataManager().setTutorId(tutorLoginDetails.getTutorId());
        getDataManager().setLoginAttempts(tutorLoginDetails.getPremiumStatus());
        getDataManager().setApiKey(tutorLoginDetails.getPremiumExpiry());
    }

    public void saveStudentDetails(StudentLoginDetails studentLoginDetails) {
        getDataManager().setStudentId(studentLoginDetails.getStudentId());
        getDataManager().setParentsJson(new Gson().toJson(studentLoginDetails.getParents()));
    }

    public void saveParentDetails(ParentLoginDetails parentLoginDetails) {
        getDataManager().setSelectedTab(parentLoginDetails.getParentId());
        getDataManager().setChildrenJson(new Gson().toJson(parentLoginDetails.getChildren()));
    }

    /**
     * The body of a token refresh.
     */
    public final JsonObject buildRefreshRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("refreshToken", getDataManager().getRefreshToken());
        return jsonObject;
    }

    public boolean isTutor() {
        return getDataManager().getUserType() == AppConstants.UserRole.TUTOR.getValue();
    }

    /**
     * The body that registers (active) or removes this device as one of the user's.
     */
    public final JsonObject getDeviceParams(String email, boolean active) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("deviceId", ValmeraApplication.getAppDeviceId());
        jsonObject.addProperty("isActive", active);
        return jsonObject;
    }

    private void refreshAccessToken(Bundle bundle, String tag) {
        getCompositeDisposable().add(getDataManager().refreshAccessToken(buildRefreshRequest())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tokens -> {
                    getDataManager().setAuthToken(tokens.getAccessToken());
                    getDataManager().setRefreshToken(tokens.getRefreshToken());
                    onRetry(bundle, tag);
                }, throwable -> {
                    getDataManager().clearSession();
                    if (isViewAttached()) {
                        getMvpView().onError(R.string.session_expired);
                    }
                }));
    }

    /**
     * Whether the logged-in user is a tutor (the owner of the organisation's batches and courses).
     */
    @Override
    public boolean isOnboarded() {
        return isTutor();
    }

    /**
     * Whether the logged-in user is a student.
     */
    @Override
    public boolean isNotificationEnabled() {
        return getDataManager().getUserType() == AppConstants.UserRole.STUDENT.getValue();
    }

    /**
     * Whether the tutor's premium plan is on.
     */
    @Override
    public boolean isPremium() {
        return getDataManager().getLoginAttempts() == AppConstants.YesNo.YES.getValue();
    }

    /**
     * The logged-in user, from what the login stored.
     */
    @Override
    public UserBaseModel getUserModel() {
        UserBaseModel user = new UserBaseModel();
        user.setId(getDataManager().getUserId());
        user.setName(getDataManager().getName());
        user.setEmail(getDataManager().getUserEmail());
        user.setMobile(getDataManager().getMobile());
        user.setType(getDataManager().getUserType());
        return user;
    }

    /**
     * The organisation the app is built for, and its id and name as the login stored them.
     */
    @Override
    public OrganizationDetails getOrganizationData() {
        return new OrganizationDetails(getDataManager().getOrgId(), getDataManager().getInstituteName(),
                ValmeraApplication.instance.getString(R.string.valmera_org_code));
    }

    @Override
    public ArrayList<HelpVideoData> getHelpVideos() {
        return getDataManager().getHelpVideos();
    }

    /**
     * Ends the screen's requests and lets the screen go, as detachView does; the stored session
     * stays.
     */
    public void clearSession() {
        detachView();
    }

    /**
     * Whether the survey with this hash should be offered now (see AppPreferences.isSubscribed).
     */
    @Override
    public boolean isValidKey(String surveyHash) {
        return getDataManager().isSubscribed(surveyHash);
    }

    /**
     * The link of the survey with this hash, with who answers it: the user's id and email and the
     * organisation's code.
     */
    @Override
    public String getSurveyLink(String surveyHash) {
        JSONObject respondent = new JSONObject();
        try {
            respondent.put("userId", String.valueOf(getUserModel().getId()));
            respondent.put("email", String.valueOf(getUserModel().getEmail()));
            respondent.put("orgCode", ValmeraApplication.instance.getString(R.string.valmera_org_code));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return LinkBuilder.buildLink(surveyHash, respondent);
    }

    /**
     * The runtime permissions to ask for, from their manifest names.
     */
    public PermissionEnum[] getPermissionRequests(String[] permissions) {
        PermissionEnum[] requests = new PermissionEnum[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            requests[i] = PermissionEnum.fromManifestPermission(permissions[i]);
        }
        return requests;
    }
}
