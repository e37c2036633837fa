package app.di;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.common.surveymonkey.SMSurveyActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;

import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.landing.LandingActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;

import app.notifications.ui.NotificationPanelFragment;

/**
 * Injects the screens (and services) with their presenters.
 */
public interface ActivityComponent {

    void inject(KSplashActivity activity);

    void inject(UtmUpdateService service);

    void inject(CheckUserActivity activity);

    void inject(OtpActivity activity);

    void inject(HomeActivity activity);

    void inject(StudentHomeActivity activity);

    void inject(ParentHomeActivity activity);

    void inject(SignUpTypeActivity activity);

    void inject(SignupActivity activity);

    void inject(AfterTutorSignupActivity activity);

    void inject(SettingsActivity activity);

    void inject(EditProfileActivity activity);

    void inject(CustomGradingActivity activity);

    void inject(SmsRechargeActivity activity);

    void inject(ReferEarnActivity activity);

    void inject(SMSurveyActivity activity);

    void inject(NotificationPanelFragment fragment);

    void inject(NotificationDetailActivity activity);

    void inject(CreateNotificationsActivity activity);

    void inject(NotificationRecipientsActivity activity);

    void inject(RecipientDetailsActivity activity);

    void inject(LandingActivity activity);

    void inject(CreateMessageActivity activity);

    void inject(SelectStudentFromBatchesActivity activity);

    void inject(FcmInstanceIDService service);
}
