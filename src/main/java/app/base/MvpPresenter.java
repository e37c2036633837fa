/*
 * The contract between a presenter and the view type V it serves. attachView and detachView
 * bracket the time the presenter may call its view, and the other methods give the screen user,
 * organisation, onboarding, notification, premium, help video and survey data.
 */
package app.base;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;

import java.util.ArrayList;

/**
 * What every presenter offers its screen.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();

    boolean isOnboarded();

    boolean isNotificationEnabled();

    boolean isPremium();

    UserBaseModel getUserModel();

    OrganizationDetails getOrganizationData();

    ArrayList<HelpVideoData> getHelpVideos();

    boolean isValidKey(String surveyHash);

    String getSurveyLink(String surveyHash);
}
