/*
 * Presenter for the home screen. It builds user model objects from values held by the data manager
 * and runs the screen's network calls. Each call is added to the shared composite disposable,
 * subscribed on the io scheduler and observed on the ui scheduler. Every callback returns early
 * when no view is attached. Errors go to handleError with a tag and a bundle, and onRetry later
 * uses them to repeat the same call.
 */
package app.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.jwplayer.SubscriberData;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.DeeplinkRouter;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomePresenter<V extends HomeMvpView> extends BasePresenter<V> implements HomeMvpPresenter<V> {

    @Inject
    public HomePresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    /**
     * Setting User Login Details for Student
     *
     * @return Parsed String to Model Object
     */

    @Override
    public StudentLoginDetails getStudentLoginDetails() {
        // Builds a student record from stored values. The parent list is stored as a JSON string
        // and is rebuilt with Gson.
        StudentLoginDetails studentLoginDetails = new StudentLoginDetails();
        studentLoginDetails.setUser(getUserModel());
        studentLoginDetails.setStudentId(getDataManager().getStudentId());

        // The TypeToken subclass captures ArrayList of UserBaseModel as a generic type, which a
        // plain class literal cannot carry, so Gson knows the element type.
        TypeToken<ArrayList<UserBaseModel>> parentListTypeToken = new ParentListTypeToken(this);
        // Gson returns null for null JSON input, so in that case the parents are set to null.
        studentLoginDetails.setParents(new Gson().fromJson(getDataManager().getParentsJson(), parentListTypeToken.getType()));
        return studentLoginDetails;
    }

    /**
     * Setting User Login Details for Parent
     *
     * @return Parsed String Model to Object
     */

    @Override
    public ParentLoginDetails getParentLoginDetails() {
        ParentLoginDetails parentLoginDetails = new ParentLoginDetails();
        parentLoginDetails.setUser(getUserModel());
        parentLoginDetails.setParentId(getDataManager().getSelectedTab());

        TypeToken<ArrayList<StudentBaseModel>> studentListTypeToken = new StudentListTypeToken(this);
        // Children are rebuilt the same way as a student's parents, using a token for
        // StudentBaseModel elements.
        parentLoginDetails.setChildren(new Gson().fromJson(getDataManager().getChildrenJson(), studentListTypeToken.getType()));
        return parentLoginDetails;
    }

    /**
     * Setting User Login Details for Teacher
     *
     * @return Parsed String to Model Object
     */

    @Override
    public TutorLoginDetails getTutorLoginDetails() {
        TutorLoginDetails tutorLoginDetails = new TutorLoginDetails();
        tutorLoginDetails.setUser(getUserModel());
        tutorLoginDetails.setTutorId(getDataManager().getTutorId());
        tutorLoginDetails.setPremiumExpiry(getDataManager().getPremiumExpiry());
        tutorLoginDetails.setPremiumStatus(getDataManager().getLoginAttempts());
        return tutorLoginDetails;
    }

    /**
     * Setting User Model
     *
     * @return Data Model Object
     */
    @Override
    public UserBaseModel getUserModel() {
        // Assembles the shared user fields from individually stored values; all three login detail
        // builders above call this first.
        UserBaseModel userBaseModel = new UserBaseModel();
        userBaseModel.setBio(getDataManager().getUserBio());
        userBaseModel.setDob(getDataManager().getUserDob());
        userBaseModel.setEmail(getDataManager().getUserEmail());
        userBaseModel.setId(getDataManager().getUserId());
        userBaseModel.setImageUrl(getDataManager().getUserImageUrl());
        userBaseModel.setMobile(getDataManager().getMobile());
        userBaseModel.setName(getDataManager().getName());
        userBaseModel.setType(getDataManager().getUserType());
        return userBaseModel;
    }

    /**
     * Getting Model Type Integer
     *
     * @return Integer Value
     */
    @Override
    public int getSelectedId() {
        // This is the stored user type, the same value fetchUserDetails compares against the
        // tutor, student and parent role values.
        return getDataManager().getUserType();
    }

    @Override
    public boolean isProfileComplete() {
        return getDataManager().isProfileComplete();
    }

    @Override
    public void syncSubscriberData() {
        try {

            // When the data is already marked as synced, only the feature flag setter runs and no
            // request is made.
            if (getDataManager().isSubscriberDataSynced()) {
                getDataManager().setFeatureFlag("", true);
            } else {
                // The stored subscriber data is a JSON string, parsed here into SubscriberData
                // before it is turned into request parameters.
                SubscriberData data = new Gson().fromJson(getDataManager().getSubscriberData(), SubscriberData.class);
                getCompositeDisposable().add(getDataManager().updateSubscriberActivity(getDataManager().getAuthToken(), buildSubscriberParams(data)).subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui()).subscribe(response -> {
                            if (!isViewAttached()) return;
                            // The flag is set only on a successful response; errors are ignored
                            // and nothing is written.
                            getDataManager().setFeatureFlag("", true);
                        }, throwable -> {
                            if (!isViewAttached()) return;
                        }));

            }
        } catch (Exception e) {
            // Parse or request-building failures are logged here and not rethrown.
            Log.d("OKTAGEG", e.getMessage());
        }
    }

    @Override
    public String getOrgName() {
        return getDataManager().getInstituteName();
    }

    /**
     * Maps SubscriberData to the request body. The activity type must be non-null, because equals
     * is called on it. For example, an activity type of count gives four properties, and any other
     * type gives six, with duration and lastSeek added.
     */
    public final JsonObject buildSubscriberParams(SubscriberData data) {
        JsonObject object = new JsonObject();
        object.addProperty("courseId", data.getCourseId());
        object.addProperty("contentId", data.getContentId());
        object.addProperty("contentType", data.getContentType());
        object.addProperty("activityType", data.getActivityType());
        // Count events carry no playback position
        if (!data.getActivityType().equals("count")) {
            object.addProperty("duration", data.getDuration());
            object.addProperty("lastSeek", data.getLastSeek());
        }
        return object;
    }

    /**
     * Setting Voice Notes Enable or Disable
     *
     * @param isVoiceNotesEnabled Boolean : true or false
     */
    @Override
    public void setVoiceNotesEnabled(boolean isVoiceNotesEnabled) {
        // The flag is stored as the YES or NO value of AppConstants.YesNo through setLastTabIndex,
        // the same slot that fetchUserDetails writes from the server response.
        getDataManager().setLastTabIndex(isVoiceNotesEnabled ? AppConstants.YesNo.YES.getValue() : AppConstants.YesNo.NO.getValue());
    }

    /**
     * Get Notification Count
     *
     * @return Integer Value
     */
    @Override
    public int getNotificationCount() {
        return getDataManager().getNotificationCount();
    }

    /**
     * Reset Notification Count
     */
    @Override
    public void resetNotificationCount() {
        getDataManager().setNotificationCount(0);
    }

    @Override
    public int getCurrentOrgId() {
        return getDataManager().getOrgId();
    }

    @Override
    public void setIntPreference(int orgId) {
        // The value is stored as the organisation id, which getCurrentOrgId reads back.
        getDataManager().setOrgId(orgId);
    }

    /**
     * To make network call for Survey Monkey
     *
     * @param orgCode Organisation Code
     * @param context Context
     */
    @Override
    public void checkSurvey(String orgCode, Context context) {

        // Requests survey or deeplink data for the HOME placement, using the stored auth token.
        getCompositeDisposable().add(getDataManager().getSurveyMonkeyHash(getDataManager().getAuthToken(), orgCode, "HOME").subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(response -> {

                    if (!isViewAttached()) return;
                    if (response.getData() != null) {
                        try {
                            // A positive type leads to deeplink handling and type 0 opens a survey
                            // in the view. With a null context and a positive type neither branch
                            // matches, so nothing happens.
                            if (context != null && response.getData().getType() > 0) {
                                // The application-wide flag lets the deeplink open only once until
                                // it is set true again elsewhere. It is cleared before the hash
                                // check, so a skipped repeat still uses it up.
                                if (!ValmeraApplication.shouldOpenHomeDeeplink) return;
                                ValmeraApplication.shouldOpenHomeDeeplink = false;

                                // For type 1, a hash equal to the one saved in slot 1 means this
                                // deeplink was already opened, so it is skipped.
                                if (response.getData().getType() == 1 && getDataManager().getDeeplinkHash(1).equals(response.getData().getDeeplinkHash())) {
                                    return;
                                }
                                if (response.getData().getDeeplink() != null && !TextUtils.isEmpty(response.getData().getDeeplink().getScreen())) {
                                    // The hash is saved before routing, so a later response with
                                    // the same hash is recognised as a repeat.
                                    getDataManager().setDeeplinkHash(response.getData().getDeeplinkHash(), 1);
                                    DeeplinkRouter.INSTANCE.openDeeplink(context, response.getData().getDeeplink(), getDataManager().getUserType());
                                }

                            } else if (response.getData().getType() == 0) {
                                getMvpView().openSurvey(response.getData().getSurveyHash());
                            }
                        } catch (Exception e) {
                            // Exceptions from reading the response or from routing are printed and
                            // swallowed, and the view is left unchanged.
                            e.printStackTrace();
                        }
                    }

                }, throwable -> {
                    if (!isViewAttached()) return;
                    // The org code goes into a bundle so onRetry can repeat the call with the same
                    // argument; the context is fetched again from the view at retry time.
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_ORG_CODE", orgCode);
                    handleError((RetrofitException) throwable, bundle, "API_SURVEY_MONKEY");
                }));
    }

    @Override
    public boolean isValidKey(String surveyHash) {
        // Delegates to the data manager's isSubscribed check for the given hash.
        return getDataManager().isSubscribed(surveyHash);
    }

    /**
     * Force Update Check API
     *
     * @param orgCode     Organisation Code
     * @param versionName Application Version Name
     */
    @Override
    public void checkForceUpdate(String orgCode, String versionName) {
        getCompositeDisposable().add(getDataManager().doUpdate(getDataManager().getAuthToken(), orgCode, versionName).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(forceUpdateResponse -> {
                    if (!isViewAttached()) return;
                    try {
                        // The force update part of the response is passed to the view as it is;
                        // exceptions from the view call are printed and not rethrown.
                        getMvpView().showForceUpdate(forceUpdateResponse.getForceUpdate());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, throwable -> {
                    if (!isViewAttached()) return;
                    // Both arguments are saved under the keys that onRetry reads back when it
                    // repeats this request.
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_ORG_CODE", orgCode);
                    bundle.putString("PARAM_VERSION_NAME", versionName);
                    handleError((RetrofitException) throwable, bundle, "API_FORCE_UPDATE");
                }));
    }

    /**
     * Fetch User Details from Server
     */

    @Override
    public void fetchUserDetails() {

        // The dialog is shown before subscribing. Both callbacks call onStopView, but only when a
        // view is still attached.
        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().getUserDetails(getDataManager().getAuthToken()).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(jsonObject -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    UserLoginDetails userLoginDetails = UserLoginDetails.parseUserDetails(jsonObject);

                    // If parsing yields null, the method returns after the view is stopped: no
                    // settings are written and the view is never told the data is ready.
                    if (userLoginDetails == null) return;

                    // The voice note, notification and count settings are parsed from the same raw
                    // JSON, separately from the parsed user object.
                    getDataManager().setLastTabIndex(UserLoginDetails.parseIsVoiceNotesEnabled(jsonObject) ? AppConstants.YesNo.YES.getValue() : AppConstants.YesNo.NO.getValue());
                    getDataManager().setNotificationEnabled(UserLoginDetails.parseIsNotificationEnabled(jsonObject));
                    getDataManager().setNotificationCount(UserLoginDetails.parseNotificationCount(jsonObject));
                    // The common user fields are saved for every role before any role-specific
                    // save.
                    saveUserDetails(userLoginDetails);
                    // The casts rely on parseUserDetails returning the subclass that matches the
                    // user type; an unmatched type saves only the common fields.
                    if (userLoginDetails.getUser().getType() == AppConstants.UserRole.TUTOR.getValue()) {
                        saveTutorDetails((TutorLoginDetails) userLoginDetails);
                    } else if (userLoginDetails.getUser().getType() == AppConstants.UserRole.STUDENT.getValue()) {
                        saveStudentDetails((StudentLoginDetails) userLoginDetails);
                    } else if (userLoginDetails.getUser().getType() == AppConstants.UserRole.PARENT.getValue()) {
                        saveParentDetails((ParentLoginDetails) userLoginDetails);
                    }
                    // The view is told the data is ready before it receives the details object.
                    getMvpView().onUserDataReady();
                    getMvpView().showUserDetails(userLoginDetails);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    handleError((RetrofitException) throwable, null, "API_USER_DETAILS");
                }));
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // The tag chooses the call to repeat and matches the tags passed to handleError; an
        // unknown tag does nothing, and a null tag makes the switch throw NullPointerException.
        // The user details retry never reads the bundle, which is null for that tag.
        switch (tag) {
            case "API_USER_DETAILS":
                fetchUserDetails();
                break;
            case "API_FORCE_UPDATE":
                checkForceUpdate(bundle.getString("PARAM_ORG_CODE"), bundle.getString("PARAM_VERSION_NAME"));
                break;
            case "API_SURVEY_MONKEY":
                checkSurvey(bundle.getString("PARAM_ORG_CODE"), getMvpView().getViewContext());
                break;
        }
    }
}
