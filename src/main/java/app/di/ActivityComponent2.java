package app.di;

import co.valmera.app.ui.base.BasePresenter;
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
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;

import app.base.MvpPresenter;
import app.base.MvpView;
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
import app.ui.student.home.StudentHomeActivity_MembersInjector;

import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import app.bellavia.list.BellaViaFragment_MembersInjector;
import app.di.module.ProvideCourseFactory;
import app.di.module.ProvideEntityFactory;
import app.di.module.ProvideResultFactory;
import app.di.module.ProvideTopicFactory;
import app.fee.unpaid.ui.UnpaidContract;
import app.fee.unpaid.ui.UnpaidFragmentInjector;
import app.fee.unpaid.ui.UnpaidPresenter_Factory;
import app.feemanagement.paymentdetails.PaymentDetailsPresenter;
import app.feemanagement.paymentdetails.StudentPaymentDetailsActivity_MembersInjector;
import app.feemanagement.paymentdetails.StudentPaymentDetailsPresenter_Factory;
import app.feemanagement.paymentdetails.StudentPaymentDetailsView;
import app.feemanagement.recordpayment.RecordPaymentMembersInjector;
import app.feemanagement.recordpayment.RecordPaymentMvpView;
import app.feemanagement.recordpayment.RecordPaymentPresenter_Factory;
import app.feemanagement.recordpayment.RecordPaymentView;
import app.feemanagement.settings.PaymentSettingsMembersInjector;
import app.feemanagement.settings.PaymentSettingsPresenter_Factory;
import app.feerecord.FeeRecordActivity_MembersInjector;
import app.feerecord.FeeRecordPresenter_Factory;
import app.feerecord.installments.FeeRecordPresenterImpl_Factory;
import app.feerecord.installments.FeeRecordView;
import app.feerecord.installments.InstallmentsActivityMembersInjector;
import app.feerecord.studentlist.StudentListActivityMembersInjector;
import app.feerecord.studentlist.StudentListPresenterContract;
import app.feerecord.studentlist.StudentListPresenterFactory;
import app.feerecord.studentlist.StudentListView;
import app.feestructure.installments.FeeStructurePresenter;
import app.feestructure.installments.FeeStructurePresenterImpl_Factory;
import app.feestructure.installments.FeeStructureView;
import app.feestructure.installments.StructureInstallmentsActivity_MembersInjector;
import app.payfee.PayFeeActivityMembersInjector;
import app.payfee.PayFeeMvpView;
import app.payfee.PayFeePresenter_Factory;
import feemanagement.PaymentsActivity_MembersInjector;
import feemanagement.UnpaidPresenter;
import feemanagement.UnpaidPresenterImpl_Factory;
import feemanagement.UnpaidView;
import feemanagement.settings.caretaker.CaretakerSettingsActivityMembersInjector;
import feemanagement.settings.caretaker.CaretakerSettingsMvpPresenter;
import feemanagement.settings.caretaker.CaretakerSettingsMvpView;
import feemanagement.settings.caretaker.CaretakerSettingsPresenter_Factory;
import feemanagement.settings.notifications.PaymentNotificationsActivityMembersInjector;
import feemanagement.settings.notifications.PaymentNotificationsMvpView;
import feemanagement.settings.notifications.PaymentNotificationsPresenter_Factory;
import feemanagement.settings.structures.StructuresMvpPresenter;
import feemanagement.settings.structures.StructuresMvpView;
import feemanagement.settings.structures.StructuresPresenter_Factory;
import feemanagement.settings.structures.StructuresSettingsActivityMembersInjector;
import feemanagement.upcoming.ui.UpcomingFeeContract;
import feemanagement.upcoming.ui.UpcomingFeePresenterFactory;
import feemanagement.upcoming.ui.UpcomingFeeView;
import feemanagement.upcoming.ui.UpcomingFragmentMembersInjector;
import feepaid.ui.PaidFragmentMembersInjector;
import feepaid.ui.PaidPresenterContract;
import feepaid.ui.PaidPresenterFactory;
import feepaid.ui.PaidViewContract;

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
    private final MembersInjector<PaymentsActivity> paymentsActivityInjector;
    private final MembersInjector<UnpaidFragment> unpaidFragmentInjector;
    private final MembersInjector<UpcomingFragment> upcomingFragmentInjector;
    private final MembersInjector<PaidFragment> paidFragmentInjector;
    private final MembersInjector<BellaViaFragment> bellaViaFragmentInjector;
    private final MembersInjector<StudentListActivity> studentListActivityInjector;
    private final MembersInjector<FeeRecordActivity> feeRecordActivityInjector;
    private final MembersInjector<PaymentsInstallmentsActivity> paymentsInstallmentsActivityInjector;
    private final MembersInjector<StudentPaymentDetailsActivity> studentPaymentDetailsActivityInjector;
    private final MembersInjector<RecordPaymentActivity> recordPaymentActivityInjector;
    private final MembersInjector<PaymentSettingsActivity> paymentSettingsActivityInjector;
    private final MembersInjector<CaretakerSettingsActivity> caretakerSettingsActivityInjector;
    private final MembersInjector<PaymentNotificationsActivity> paymentNotificationsActivityInjector;
    private final MembersInjector<StructuresSettingsActivity> structuresSettingsActivityInjector;
    private final MembersInjector<StructureInstallmentsActivity> structureInstallmentsActivityInjector;
    private final MembersInjector<PayFeeActivity> payFeeActivityInjector;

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
        Provider<UnpaidPresenter<UnpaidView>> paymentsPresenterProvider = UnpaidPresenterImpl_Factory.<UnpaidView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.paymentsActivityInjector = PaymentsActivity_MembersInjector.create(paymentsPresenterProvider);
        Provider<UnpaidContract<app.fee.unpaid.ui.UnpaidView>> unpaidPresenterProvider = UnpaidPresenter_Factory.<app.fee.unpaid.ui.UnpaidView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.unpaidFragmentInjector = UnpaidFragmentInjector.create(unpaidPresenterProvider);
        Provider<UpcomingFeeContract<UpcomingFeeView>> upcomingPresenterProvider = UpcomingFeePresenterFactory.<UpcomingFeeView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.upcomingFragmentInjector = UpcomingFragmentMembersInjector.create(upcomingPresenterProvider);
        Provider<PaidPresenterContract<PaidViewContract>> paidPresenterProvider = PaidPresenterFactory.<PaidViewContract>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.paidFragmentInjector = PaidFragmentMembersInjector.create(paidPresenterProvider);
        Provider<StudentListPresenterContract<StudentListView>> studentListPresenterProvider = StudentListPresenterFactory.<StudentListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.bellaViaFragmentInjector = BellaViaFragment_MembersInjector.create(studentListPresenterProvider);
        this.studentListActivityInjector = StudentListActivityMembersInjector.create(studentListPresenterProvider);
        Provider<app.feerecord.FeeRecordPresenter<app.feerecord.FeeRecordView>> newFeeRecordPresenterProvider = FeeRecordPresenter_Factory.<app.feerecord.FeeRecordView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.feeRecordActivityInjector = FeeRecordActivity_MembersInjector.create(newFeeRecordPresenterProvider);
        this.paymentsInstallmentsActivityInjector = InstallmentsActivityMembersInjector.create(ProvideResultFactory.create(builder.activityModule,
                FeeRecordPresenterImpl_Factory.<FeeRecordView>create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        Provider<PaymentDetailsPresenter<StudentPaymentDetailsView>> paymentDetailsPresenterProvider = StudentPaymentDetailsPresenter_Factory.<StudentPaymentDetailsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.studentPaymentDetailsActivityInjector = StudentPaymentDetailsActivity_MembersInjector.create(paymentDetailsPresenterProvider);
        Provider<RecordPaymentView<RecordPaymentMvpView>> recordPaymentPresenterProvider = RecordPaymentPresenter_Factory.<RecordPaymentMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.recordPaymentActivityInjector = RecordPaymentMembersInjector.create(recordPaymentPresenterProvider);
        this.paymentSettingsActivityInjector = PaymentSettingsMembersInjector.create(ProvideCourseFactory.create(builder.activityModule,
                PaymentSettingsPresenter_Factory.<MvpView>create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        Provider<CaretakerSettingsMvpPresenter<CaretakerSettingsMvpView>> caretakerPresenterProvider = CaretakerSettingsPresenter_Factory.<CaretakerSettingsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.caretakerSettingsActivityInjector = CaretakerSettingsActivityMembersInjector.create(caretakerPresenterProvider);
        this.paymentNotificationsActivityInjector = PaymentNotificationsActivityMembersInjector.create(ProvideTopicFactory.create(builder.activityModule,
                PaymentNotificationsPresenter_Factory.<PaymentNotificationsMvpView>create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
        Provider<StructuresMvpPresenter<StructuresMvpView>> structuresPresenterProvider = StructuresPresenter_Factory.<StructuresMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.structuresSettingsActivityInjector = StructuresSettingsActivityMembersInjector.create(structuresPresenterProvider);
        Provider<FeeStructurePresenter<FeeStructureView>> feeStructurePresenterProvider = FeeStructurePresenterImpl_Factory.<FeeStructureView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.structureInstallmentsActivityInjector = StructureInstallmentsActivity_MembersInjector.create(feeStructurePresenterProvider);
        this.payFeeActivityInjector = PayFeeActivityMembersInjector.create(ProvideEntityFactory.create(builder.activityModule,
                PayFeePresenter_Factory.<PayFeeMvpView>create(MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)));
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
    public void inject(PaymentsActivity activity) {
        paymentsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(UnpaidFragment fragment) {
        unpaidFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UpcomingFragment fragment) {
        upcomingFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PaidFragment fragment) {
        paidFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BellaViaFragment fragment) {
        bellaViaFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(StudentListActivity activity) {
        studentListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeeRecordActivity activity) {
        feeRecordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PaymentsInstallmentsActivity activity) {
        paymentsInstallmentsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudentPaymentDetailsActivity activity) {
        studentPaymentDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RecordPaymentActivity activity) {
        recordPaymentActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PaymentSettingsActivity activity) {
        paymentSettingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CaretakerSettingsActivity activity) {
        caretakerSettingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PaymentNotificationsActivity activity) {
        paymentNotificationsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StructuresSettingsActivity activity) {
        structuresSettingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StructureInstallmentsActivity activity) {
        structureInstallmentsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PayFeeActivity activity) {
        payFeeActivityInjector.injectMembers(activity);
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
