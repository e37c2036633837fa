/*
 * Extends the drawer presenter contract, so a home presenter serves the drawer too. It adds calls
 * on user data, surveys, notifications and the current organisation, several of which take an org
 * code from the caller.
 */
package app.home.presenter;

import android.content.Context;

import co.valmera.app.data.model.base.UserBaseModel;

import app.ui.drawer.DrawerMvpPresenter;

/**
 * Presenter contract for the home screen, adding user, survey, notification and organisation calls
 * to the drawer contract.
 */
public interface HomeMvpPresenter<V extends HomeMvpView> extends DrawerMvpPresenter<V> {

    @Override
    UserBaseModel getUserModel();

    void fetchUserDetails();

    void checkSurvey(String orgCode, Context context);

    /**
     * Whether the home may show this survey now: not completed, and not shown today or more than
     * three times.
     */
    boolean isValidKey(String surveyHash);

    void setVoiceNotesEnabled(boolean isVoiceNotesEnabled);

    /**
     * getNotificationCount reads the count and resetNotificationCount clears it; they are separate
     * calls.
     */
    int getNotificationCount();

    boolean isProfileComplete();

    void syncSubscriberData();

    String getOrgName();

    void checkForceUpdate(String orgCode, String versionName);

    void resetNotificationCount();

    int getCurrentOrgId();

    /**
     * Despite its name, this stores the organisation id.
     */
    void setIntPreference(int orgId);
}
