package app.di;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import app.di.module.ActivityModule;
import app.di.module.ProvideBatchFactory;
import app.di.module.ProvideUserFactory;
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
import app.splash.di.SplashActivityInjector;
import app.splash.di.SplashPresenter;
import app.splash.di.SplashView;
import app.splash.utm.di.GenericPresenterFactory;
import app.splash.utm.di.UtmUpdatePresenterFactory;
import app.splash.utm.di.UtmUpdateServiceInjector;
import app.splash.utm.di.UtmUpdateView;
import app.ui.freeresources.FreeResourcesActivityMembersInjector;
import app.ui.freeresources.FreeResourcesPresenterFactory;
import app.ui.freeresources.FreeResourcesView;
import app.ui.freeresources.multilevelfolder.MultilevelFolderDetailsMembersInjector;
import app.ui.freeresources.multilevelfolder.MultilevelFolderPresenterImpl;
import app.ui.student.home.StudentHomeActivity_MembersInjector;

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
    private final MembersInjector<FreeResourcesActivity> freeResourcesActivityInjector;
    private final MembersInjector<StudyMaterialFragment> studyMaterialFragmentInjector;
    private final MembersInjector<SelectTagsActivity> selectTagsActivityInjector;
    private final MembersInjector<FolderDetailActivity> folderDetailActivityInjector;
    private final MembersInjector<NewFolderActivity> newFolderActivityInjector;
    private final MembersInjector<MultilevelFolderDetailsActivity> multilevelFolderDetailsActivityInjector;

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
