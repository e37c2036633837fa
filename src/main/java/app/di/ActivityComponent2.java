package app.di;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import app.di.module.ActivityModule;
import app.di.module.ProvideBatchFactory;
import app.di.module.ProvideUserFactory;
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
import app.splash.di.SplashActivityInjector;
import app.splash.di.SplashPresenter;
import app.splash.di.SplashView;
import app.splash.utm.di.GenericPresenterFactory;
import app.splash.utm.di.UtmUpdatePresenterFactory;
import app.splash.utm.di.UtmUpdateServiceInjector;
import app.splash.utm.di.UtmUpdateView;
import app.ui.student.home.StudentHomeActivity_MembersInjector;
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
    private final MembersInjector<BatchesFragment> batchesFragmentInjector;
    private final MembersInjector<DashboardFragment> dashboardFragmentInjector;
    private final MembersInjector<AllBatchesActivity> allBatchesActivityInjector;
    private final MembersInjector<CreateBatchActivity> createBatchActivityInjector;
    private final MembersInjector<BatchInfoFragment> batchInfoFragmentInjector;
    private final MembersInjector<BatchTimingFragment> batchTimingFragmentInjector;
    private final MembersInjector<SelectActivity> selectActivityInjector;
    private final MembersInjector<SelectStudentsFragment> selectStudentsFragmentInjector;
    private final MembersInjector<UpdateBatchActivity> updateBatchActivityInjector;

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
