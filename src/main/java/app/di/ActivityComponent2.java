package app.di;

import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.common.surveymonkey.SMSurveyActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;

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
import app.folderdetail.mvp.FolderDetailActivity_MembersInjector;
import app.folderdetail.mvp.FolderDetailMvpView;
import app.folderdetail.mvp.FolderDetailPresenter_Factory;
import app.freeresources.studymaterial.StudyMaterialMembersInjector;
import app.freeresources.studymaterial.StudyMaterialMvpView;
import app.freeresources.studymaterial.StudyMaterialPresenterFactory;
import app.freeresources.tags.AddTagMvpView;
import app.freeresources.tags.AddTagPresenterFactory;
import app.freeresources.tags.SelectTagsMembersInjector;
import app.home.presenter.HomeActivityMembersInjector;
import app.home.presenter.HomeMvpView;
import app.home.presenter.HomePresenterFactory;
import app.home.presenter.HomeView;
import app.injection.checkuser.CheckUserActivityInjector;
import app.injection.checkuser.CheckUserPresenterFactory;
import app.newfolder.mvp.NewFolderActivity_MembersInjector;
import app.newfolder.mvp.NewFolderPresenter;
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
import app.ui.freeresources.FreeResourcesActivityMembersInjector;
import app.ui.freeresources.FreeResourcesPresenterFactory;
import app.ui.freeresources.FreeResourcesView;
import app.ui.freeresources.multilevelfolder.MultilevelFolderDetailsMembersInjector;
import app.ui.freeresources.multilevelfolder.MultilevelFolderPresenterImpl;
import app.ui.student.home.StudentHomeActivity_MembersInjector;
import app.enquiry.details.mvp.EnquiryDetailsActivity_MembersInjector;
import app.enquiry.details.mvp.EnquiryDetailsMvpPresenter;
import app.enquiry.details.mvp.EnquiryDetailsMvpView;
import app.enquiry.details.mvp.EnquiryDetailsPresenter_Factory;
import app.tutor.enquiry.create.AddEnquiryActivityMembersInjector;
import app.tutor.enquiry.create.AssignLeadActivityMembersInjector;
import app.tutor.enquiry.create.AssignLeadMvpView;
import app.tutor.enquiry.create.EnquiryCreateContract;
import app.tutor.enquiry.create.EnquiryCreatePresenter_Factory;
import app.tutor.enquiry.list.helpers.EnquiriesActivity_MembersInjector;
import app.tutor.enquiry.list.helpers.EnquiriesPresenter;
import app.tutor.enquiry.list.helpers.EnquiriesPresenter_Factory;
import app.tutor.enquiry.list.helpers.EnquiriesView;
import enquiry.enterdetails.listeners.EnquiryDetailsFragment_MembersInjector;
import enquiry.filter.EnquiryFilterActivity_MembersInjector;
import enquiry.filter.EnquiryFilterPresenter;
import enquiry.filter.EnquiryFilterPresenterImpl_Factory;
import enquiry.filter.EnquiryListView;
import app.tutor.allbatches.AllBatchesActivityMembersInjector;
import app.tutor.allbatches.AllBatchesPresenter;
import app.tutor.allbatches.AllBatchesPresenterFactory;
import app.tutor.allbatches.AllBatchesView;
import app.tutor.batches.list.BatchListPresenter;
import app.tutor.batches.list.BatchListPresenterFactory;
import app.tutor.batches.list.BatchListView;
import app.tutor.batches.list.BatchesFragmentMembersInjector;
import app.tutor.batchtiming.BatchTimingFragment_MembersInjector;
import app.tutor.batchtiming.BatchTimingPresenter;
import app.tutor.batchtiming.BatchTimingPresenterImpl_Factory;
import app.tutor.batchtiming.BatchTimingView;
import app.tutor.batchupdate.UpdateBatchActivity_MembersInjector;
import app.tutor.batchupdate.UpdateBatchPresenter;
import app.tutor.batchupdate.UpdateBatchPresenterImpl_Factory;
import app.tutor.batchupdate.UpdateBatchView;
import app.tutor.dashboard.di.DashboardFragment_MembersInjector;
import app.tutor.dashboard.di.DashboardMvpPresenter;
import app.tutor.dashboard.di.DashboardMvpView;
import app.tutor.dashboard.di.DashboardPresenter_Factory;
import app.tutor.schedule.di.BatchInfoFragment_MembersInjector;
import app.tutor.schedule.di.BatchInfoPresenter;
import app.tutor.schedule.di.SchedulePresenterFactory;
import app.tutor.schedule.di.ScheduleView;
import app.ui.batch.selectitem.mvp.AddItemView;
import app.ui.batch.selectitem.mvp.SelectActivityMembersInjector;
import app.ui.batch.selectitem.mvp.SelectItemPresenterContract;
import app.ui.batch.selectitem.mvp.SelectItemPresenterFactory;
import app.ui.batch.selectstudents.mvp.SelectStudentsFragmentMembersInjector;
import app.ui.batch.selectstudents.mvp.StudentListPresenterContract;
import app.ui.batch.selectstudents.mvp.StudentListPresenterFactory;
import app.ui.batch.selectstudents.mvp.StudentListView;

import tutor.createbatch.CreateBatchActivity_MembersInjector;
import tutor.createbatch.CreateBatchMvpView;
import tutor.createbatch.CreateBatchPresenter;
import tutor.createbatch.CreateBatchPresenterImpl_Factory;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import app.ui.student.dashboard.StudentDashboardFragment_MembersInjector;
import app.ui.student.dashboard.StudentDashboardPresenter;
import app.ui.student.dashboard.StudentDashboardPresenterImpl_Factory;
import app.ui.student.dashboard.StudentDashboardView;
import app.student.home.batches.BatchesFragment_MembersInjector;
import app.student.home.batches.BatchesMvpPresenter;
import app.student.home.batches.BatchesMvpView;
import app.student.home.batches.BatchesPresenterFactory;
import app.batch.presenter.BatchDetailsActivity_MembersInjector;
import app.batch.presenter.BatchDetailsContract;
import app.batch.presenter.BatchDetailsPresenter_Factory;
import app.parent.linkstudent.di.SearchStudentActivityInjector;
import app.parent.linkstudent.di.SearchStudentPresenterContract;
import app.parent.linkstudent.di.SearchStudentPresenterFactory;
import app.parent.linkstudent.di.SearchStudentView;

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
    private final MembersInjector<FreeResourcesActivity> freeResourcesActivityInjector;
    private final MembersInjector<StudyMaterialFragment> studyMaterialFragmentInjector;
    private final MembersInjector<SelectTagsActivity> selectTagsActivityInjector;
    private final MembersInjector<FolderDetailActivity> folderDetailActivityInjector;
    private final MembersInjector<NewFolderActivity> newFolderActivityInjector;
    private final MembersInjector<MultilevelFolderDetailsActivity> multilevelFolderDetailsActivityInjector;
    private final MembersInjector<EnquiriesActivity> enquiriesActivityInjector;
    private final MembersInjector<EnquiryFilterActivity> enquiryFilterActivityInjector;
    private final MembersInjector<EnquiryDetailsActivity> enquiryDetailsActivityInjector;
    private final MembersInjector<AddEnquiryActivity> addEnquiryActivityInjector;
    private final MembersInjector<AssignLeadActivity> assignLeadActivityInjector;
    private final MembersInjector<EnquiryDetailsFragment> enquiryDetailsFragmentInjector;
    private final MembersInjector<BatchesFragment> batchesFragmentInjector;
    private final MembersInjector<DashboardFragment> dashboardFragmentInjector;
    private final MembersInjector<AllBatchesActivity> allBatchesActivityInjector;
    private final MembersInjector<CreateBatchActivity> createBatchActivityInjector;
    private final MembersInjector<BatchInfoFragment> batchInfoFragmentInjector;
    private final MembersInjector<BatchTimingFragment> batchTimingFragmentInjector;
    private final MembersInjector<SelectActivity> selectActivityInjector;
    private final MembersInjector<SelectStudentsFragment> selectStudentsFragmentInjector;
    private final MembersInjector<UpdateBatchActivity> updateBatchActivityInjector;
    private final MembersInjector<StudentDashboardFragment> studentDashboardFragmentInjector;
    private final MembersInjector<co.valmera.app.ui.student.home.batcheslist.BatchesFragment> studentBatchesFragmentInjector;
    private final MembersInjector<StudentBatchDetailsActivity> studentBatchDetailsActivityInjector;
    private final MembersInjector<SearchStudentActivity> searchStudentActivityInjector;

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
        this.freeResourcesActivityInjector = FreeResourcesActivityMembersInjector.create(FreeResourcesPresenterFactory.<FreeResourcesView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.studyMaterialFragmentInjector = StudyMaterialMembersInjector.create(StudyMaterialPresenterFactory.<StudyMaterialMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.selectTagsActivityInjector = SelectTagsMembersInjector.create(AddTagPresenterFactory.<AddTagMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.folderDetailActivityInjector = FolderDetailActivity_MembersInjector.create(FolderDetailPresenter_Factory.<FolderDetailMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        // the tree holds no factory for these two presenters
        this.newFolderActivityInjector = NewFolderActivity_MembersInjector.create(() ->
                new NewFolderPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
        this.multilevelFolderDetailsActivityInjector = MultilevelFolderDetailsMembersInjector.create(() ->
                new MultilevelFolderPresenterImpl<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
        Provider<EnquiriesPresenter<EnquiriesView>> enquiriesPresenterProvider = EnquiriesPresenter_Factory.<EnquiriesView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.enquiriesActivityInjector = EnquiriesActivity_MembersInjector.create(enquiriesPresenterProvider);
        Provider<EnquiryFilterPresenter<EnquiryListView>> enquiryFilterPresenterProvider = EnquiryFilterPresenterImpl_Factory.<EnquiryListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.enquiryFilterActivityInjector = EnquiryFilterActivity_MembersInjector.create(enquiryFilterPresenterProvider);
        Provider<EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView>> enquiryDetailsPresenterProvider = EnquiryDetailsPresenter_Factory.<EnquiryDetailsMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.enquiryDetailsActivityInjector = EnquiryDetailsActivity_MembersInjector.create(enquiryDetailsPresenterProvider);
        this.enquiryDetailsFragmentInjector = EnquiryDetailsFragment_MembersInjector.create(enquiryDetailsPresenterProvider);
        Provider<EnquiryCreateContract<AssignLeadMvpView>> enquiryCreatePresenterProvider = EnquiryCreatePresenter_Factory.<AssignLeadMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.addEnquiryActivityInjector = AddEnquiryActivityMembersInjector.create(enquiryCreatePresenterProvider);
        this.assignLeadActivityInjector = AssignLeadActivityMembersInjector.create(enquiryCreatePresenterProvider);
        Provider<BatchListPresenter<BatchListView>> batchListPresenterProvider = BatchListPresenterFactory.<BatchListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.batchesFragmentInjector = BatchesFragmentMembersInjector.create(batchListPresenterProvider);
        Provider<DashboardMvpPresenter<DashboardMvpView>> dashboardPresenterProvider = DashboardPresenter_Factory.<DashboardMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.dashboardFragmentInjector = DashboardFragment_MembersInjector.create(dashboardPresenterProvider);
        Provider<AllBatchesPresenter<AllBatchesView>> allBatchesPresenterProvider = AllBatchesPresenterFactory.<AllBatchesView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.allBatchesActivityInjector = AllBatchesActivityMembersInjector.create(allBatchesPresenterProvider);
        Provider<CreateBatchPresenter<CreateBatchMvpView>> createBatchPresenterProvider = CreateBatchPresenterImpl_Factory.<CreateBatchMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.createBatchActivityInjector = CreateBatchActivity_MembersInjector.create(createBatchPresenterProvider);
        Provider<BatchInfoPresenter<ScheduleView>> batchInfoPresenterProvider = SchedulePresenterFactory.<ScheduleView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.batchInfoFragmentInjector = BatchInfoFragment_MembersInjector.create(batchInfoPresenterProvider);
        Provider<BatchTimingPresenter<BatchTimingView>> batchTimingPresenterProvider = BatchTimingPresenterImpl_Factory.<BatchTimingView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.batchTimingFragmentInjector = BatchTimingFragment_MembersInjector.create(batchTimingPresenterProvider);
        Provider<SelectItemPresenterContract<AddItemView>> selectItemPresenterProvider = SelectItemPresenterFactory.<AddItemView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.selectActivityInjector = SelectActivityMembersInjector.create(selectItemPresenterProvider);
        Provider<StudentListPresenterContract<StudentListView>> studentListPresenterProvider = StudentListPresenterFactory.<StudentListView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.selectStudentsFragmentInjector = SelectStudentsFragmentMembersInjector.create(studentListPresenterProvider);
        Provider<UpdateBatchPresenter<UpdateBatchView>> updateBatchPresenterProvider = UpdateBatchPresenterImpl_Factory.<UpdateBatchView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.updateBatchActivityInjector = UpdateBatchActivity_MembersInjector.create(updateBatchPresenterProvider);
        Provider<StudentDashboardPresenter<StudentDashboardView>> studentDashboardPresenterProvider = StudentDashboardPresenterImpl_Factory.<StudentDashboardView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.studentDashboardFragmentInjector = StudentDashboardFragment_MembersInjector.create(studentDashboardPresenterProvider);
        Provider<BatchesMvpPresenter<BatchesMvpView>> studentBatchesPresenterProvider = BatchesPresenterFactory.<BatchesMvpView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.studentBatchesFragmentInjector = BatchesFragment_MembersInjector.create(studentBatchesPresenterProvider);
        Provider<BatchDetailsContract<app.batch.presenter.BatchDetailsView>> studentBatchDetailsPresenterProvider = BatchDetailsPresenter_Factory.<app.batch.presenter.BatchDetailsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.studentBatchDetailsActivityInjector = BatchDetailsActivity_MembersInjector.create(studentBatchDetailsPresenterProvider);
        Provider<SearchStudentPresenterContract<SearchStudentView>> searchStudentPresenterProvider = SearchStudentPresenterFactory.<SearchStudentView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.searchStudentActivityInjector = SearchStudentActivityInjector.create(searchStudentPresenterProvider);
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
    public void inject(FreeResourcesActivity activity) {
        freeResourcesActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudyMaterialFragment fragment) {
        studyMaterialFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SelectTagsActivity activity) {
        selectTagsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FolderDetailActivity activity) {
        folderDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NewFolderActivity activity) {
        newFolderActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MultilevelFolderDetailsActivity activity) {
        multilevelFolderDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EnquiriesActivity activity) {
        enquiriesActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EnquiryFilterActivity activity) {
        enquiryFilterActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EnquiryDetailsActivity activity) {
        enquiryDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AddEnquiryActivity activity) {
        addEnquiryActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(AssignLeadActivity activity) {
        assignLeadActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(EnquiryDetailsFragment fragment) {
        enquiryDetailsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BatchesFragment fragment) {
        batchesFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DashboardFragment fragment) {
        dashboardFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AllBatchesActivity activity) {
        allBatchesActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateBatchActivity activity) {
        createBatchActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BatchInfoFragment fragment) {
        batchInfoFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BatchTimingFragment fragment) {
        batchTimingFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SelectActivity activity) {
        selectActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SelectStudentsFragment fragment) {
        selectStudentsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UpdateBatchActivity activity) {
        updateBatchActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StudentDashboardFragment fragment) {
        studentDashboardFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(co.valmera.app.ui.student.home.batcheslist.BatchesFragment fragment) {
        studentBatchesFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(StudentBatchDetailsActivity activity) {
        studentBatchDetailsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchStudentActivity activity) {
        searchStudentActivityInjector.injectMembers(activity);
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
