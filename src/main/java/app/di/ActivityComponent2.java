package app.di;

import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.landing.LandingActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;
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

import app.base.MvpPresenter;
import app.base.MvpView;
import app.base.MvpView;
import app.base.PresenterFactory;
import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import app.di.module.ActivityModule;
import app.di.module.ProvideBatchFactory;
import app.di.module.ProvideUserFactory;
import app.factory.smsrecharge.SmsRechargeActivityMembersInjector;
import app.factory.smsrecharge.SmsRechargePresenter;
import app.factory.smsrecharge.SmsRechargePresenterFactory;
import app.factory.smsrecharge.SmsRechargeView;
import app.grading.settings.CustomGradingActivityMembersInjector;
import app.grading.settings.CustomGradingPresenterFactory;
import app.grading.settings.GradingPresenterContract;
import app.grading.settings.GradingView;
import app.home.presenter.HomeActivityMembersInjector;
import app.home.presenter.HomeMvpView;
import app.home.presenter.HomePresenterFactory;
import app.home.presenter.HomeView;
import app.injection.checkuser.CheckUserActivityInjector;
import app.injection.checkuser.CheckUserPresenterFactory;
import app.otp.OtpActivityMembersInjector;
import app.otp.OtpPresenter;
import app.otp.OtpPresenterImplFactory;
import app.otp.OtpView;
import app.parent.home.di.ParentHomeActivityInjector;
import app.profile.edit.EditProfileActivity_MembersInjector;
import app.profile.edit.TutorBankDetailsMvpView;
import app.profile.edit.TutorBankDetailsPresenter_Factory;
import app.profile.edit.TutorBankDetailsView;
import app.registration.tutor.AfterTutorSignupActivity_MembersInjector;
import app.settings.SettingsActivityInjector;
import app.settings.SettingsMvpView;
import app.settings.SettingsPresenterFactory;
import app.settings.SettingsView;
import app.signup.otp.SignupActivity_MembersInjector;
import app.signup.otp.SignupMvpView;
import app.signup.otp.SignupPresenter;
import app.signup.otp.SignupPresenter_Factory;
import app.signup.type.SignUpTypeActivity_MembersInjector;
import app.signup.type.SignUpTypeMvpPresenter;
import app.signup.type.SignUpTypeMvpView;
import app.signup.type.SignUpTypePresenter_Factory;
import app.splash.di.SplashActivityInjector;
import app.splash.di.SplashPresenter;
import app.splash.di.SplashView;
import app.splash.utm.di.GenericPresenterFactory;
import app.splash.utm.di.UtmUpdatePresenterFactory;
import app.splash.utm.di.UtmUpdateServiceInjector;
import app.splash.utm.di.UtmUpdateView;
import app.ui.referearn.di.ReferEarnActivityMembersInjector;
import app.survey.di.SurveyActivityInjector;
import app.ui.student.home.StudentHomeActivity_MembersInjector;
import app.fcmtoken.FcmInstanceIdService_MembersInjector;
import app.fcmtoken.FcmTokenPresenter_Factory;
import app.notifications.delete.NotificationDeletePresenter;
import app.notifications.recipients.details.RecipientDetailsPresenterImpl;
import app.notifications.ui.NotificationPanelFragment;
import app.notifications.ui.NotificationPresenter;
import app.tutor.messaging.ComposeMessagePresenterImpl_Factory;
import app.tutor.messaging.ComposeMessageView;
import app.tutor.messaging.CreateMessageActivity_MembersInjector;
import app.ui.landing.listeners.LandingPresenter;
import app.ui.notifications.create.listeners.ScheduleTimePresenter;
import app.ui.notifications.recipients.NotificationRecipientsPresenter;
import tutor.selectstudents.SelectStudentsPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * ActivityComponent written by hand in the style Dagger generates: each screen's injector over
 * its presenter factory, with the data manager from the application's graph.
 */
public final class ActivityComponent2 implements ActivityComponent {

    private final MembersInjector<KSplashActivity> splashActivityInjector;
    private final MembersInjector<UtmUpdateService> utmUpdateServiceInjector;
    private final MembersInjector<CheckUserActivity> checkUserActivityInjector;
    private final MembersInjector<OtpActivity> otpActivityInjector;
    private final MembersInjector<HomeActivity> homeActivityInjector;
    private final MembersInjector<StudentHomeActivity> studentHomeActivityInjector;
    private final MembersInjector<ParentHomeActivity> parentHomeActivityInjector;
    private final MembersInjector<SignUpTypeActivity> signUpTypeActivityInjector;
    private final MembersInjector<SignupActivity> signupActivityInjector;
    private final MembersInjector<AfterTutorSignupActivity> afterTutorSignupActivityInjector;
    private final MembersInjector<SettingsActivity> settingsActivityInjector;
    private final MembersInjector<EditProfileActivity> editProfileActivityInjector;
    private final MembersInjector<CustomGradingActivity> customGradingActivityInjector;
    private final MembersInjector<SmsRechargeActivity> smsRechargeActivityInjector;
    private final MembersInjector<ReferEarnActivity> referEarnActivityInjector;
    private final MembersInjector<SMSurveyActivity> surveyActivityInjector;
    private final MembersInjector<NotificationPanelFragment> notificationPanelFragmentInjector;
    private final MembersInjector<NotificationDetailActivity> notificationDetailActivityInjector;
    private final MembersInjector<CreateNotificationsActivity> createNotificationsActivityInjector;
    private final MembersInjector<NotificationRecipientsActivity> notificationRecipientsActivityInjector;
    private final MembersInjector<RecipientDetailsActivity> recipientDetailsActivityInjector;
    private final MembersInjector<LandingActivity> landingActivityInjector;
    private final MembersInjector<CreateMessageActivity> createMessageActivityInjector;
    private final MembersInjector<SelectStudentFromBatchesActivity> selectStudentFromBatchesActivityInjector;
    private final MembersInjector<FcmInstanceIDService> fcmInstanceIDServiceInjector;

    private ActivityComponent2(Builder builder) {
        Provider<AppComponent> dataManagerProvider = builder.applicationComponent::getDataManager;
        Provider<SchedulerProvider> schedulerProvider = builder.activityModule::provideSchedulerProvider;
        Provider<CompositeDisposable> compositeDisposableProvider = ProvideUserFactory.create(builder.activityModule);

        Provider<SplashPresenter<SplashView>> splashPresenterProvider = GenericPresenterFactory.<SplashView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.splashActivityInjector = SplashActivityInjector.create(splashPresenterProvider);
        Provider<UtmUpdateView> utmUpdatePresenterProvider = UtmUpdatePresenterFactory.create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.utmUpdateServiceInjector = UtmUpdateServiceInjector.create(utmUpdatePresenterProvider);
        this.checkUserActivityInjector = CheckUserActivityInjector.create(ProvideBatchFactory.create(builder.activityModule,
                CheckUserPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        Provider<OtpPresenter<OtpView>> otpPresenterProvider = OtpPresenterImplFactory.<OtpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.otpActivityInjector = OtpActivityMembersInjector.create(otpPresenterProvider);
        Provider<HomeView<HomeMvpView>> homePresenterProvider = HomePresenterFactory.<HomeMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.homeActivityInjector = HomeActivityMembersInjector.create(homePresenterProvider);
        this.studentHomeActivityInjector = StudentHomeActivity_MembersInjector.create(homePresenterProvider);
        this.parentHomeActivityInjector = ParentHomeActivityInjector.create(homePresenterProvider);
        Provider<SignUpTypeMvpPresenter<SignUpTypeMvpView>> signUpTypePresenterProvider = SignUpTypePresenter_Factory.<SignUpTypeMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.signUpTypeActivityInjector = SignUpTypeActivity_MembersInjector.create(signUpTypePresenterProvider);
        this.afterTutorSignupActivityInjector = AfterTutorSignupActivity_MembersInjector.create(signUpTypePresenterProvider);
        Provider<SignupPresenter<SignupMvpView>> signupPresenterProvider = SignupPresenter_Factory.<SignupMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.signupActivityInjector = SignupActivity_MembersInjector.create(signupPresenterProvider);
        Provider<SettingsView<SettingsMvpView>> settingsPresenterProvider = SettingsPresenterFactory.<SettingsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.settingsActivityInjector = SettingsActivityInjector.create(settingsPresenterProvider);
        Provider<TutorBankDetailsView<TutorBankDetailsMvpView>> profilePresenterProvider = TutorBankDetailsPresenter_Factory.<TutorBankDetailsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.editProfileActivityInjector = EditProfileActivity_MembersInjector.create(profilePresenterProvider);
        Provider<GradingPresenterContract<GradingView>> gradingPresenterProvider = CustomGradingPresenterFactory.<GradingView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.customGradingActivityInjector = CustomGradingActivityMembersInjector.create(gradingPresenterProvider);
        Provider<SmsRechargePresenter<SmsRechargeView>> smsRechargePresenterProvider = SmsRechargePresenterFactory.<SmsRechargeView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.smsRechargeActivityInjector = SmsRechargeActivityMembersInjector.create(smsRechargePresenterProvider);
        Provider<MvpPresenter<MvpView>> referEarnPresenterProvider = () -> new BasePresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.referEarnActivityInjector = ReferEarnActivityMembersInjector.create(referEarnPresenterProvider);
        this.surveyActivityInjector = SurveyActivityInjector.create(PresenterFactory.<MvpView>create(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.notificationPanelFragmentInjector = fragment -> fragment.setPresenter(new NotificationPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
        this.notificationDetailActivityInjector = activity -> activity.presenter = new NotificationDeletePresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.createNotificationsActivityInjector = activity -> activity.presenter = new ScheduleTimePresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.notificationRecipientsActivityInjector = activity -> activity.presenter = new NotificationRecipientsPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.recipientDetailsActivityInjector = activity -> activity.presenter = new RecipientDetailsPresenterImpl<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.landingActivityInjector = activity -> activity.presenter = new LandingPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.createMessageActivityInjector = CreateMessageActivity_MembersInjector.create(ComposeMessagePresenterImpl_Factory.<ComposeMessageView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.selectStudentFromBatchesActivityInjector = activity -> activity.presenter = new SelectStudentsPresenterImpl<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        this.fcmInstanceIDServiceInjector = FcmInstanceIdService_MembersInjector.create(FcmTokenPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(KSplashActivity activity) {
        splashActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(UtmUpdateService service) {
        utmUpdateServiceInjector.injectMembers(service);
    }

    @Override
    public void inject(CheckUserActivity activity) {
        checkUserActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(OtpActivity activity) {
        otpActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
        homeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudentHomeActivity activity) {
        studentHomeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ParentHomeActivity activity) {
        parentHomeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignUpTypeActivity activity) {
        signUpTypeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignupActivity activity) {
        signupActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AfterTutorSignupActivity activity) {
        afterTutorSignupActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
        settingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EditProfileActivity activity) {
        editProfileActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CustomGradingActivity activity) {
        customGradingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SmsRechargeActivity activity) {
        smsRechargeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ReferEarnActivity activity) {
        referEarnActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SMSurveyActivity activity) {
        surveyActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NotificationPanelFragment fragment) {
        notificationPanelFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NotificationDetailActivity activity) {
        notificationDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateNotificationsActivity activity) {
        createNotificationsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NotificationRecipientsActivity activity) {
        notificationRecipientsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecipientDetailsActivity activity) {
        recipientDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(LandingActivity activity) {
        landingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateMessageActivity activity) {
        createMessageActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SelectStudentFromBatchesActivity activity) {
        selectStudentFromBatchesActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FcmInstanceIDService service) {
        fcmInstanceIDServiceInjector.injectMembers(service);
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private ActivityModule activityModule;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public ActivityComponent2 build() {
            return new ActivityComponent2(this);
        }
    }
}
