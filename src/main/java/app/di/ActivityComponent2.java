package app.di;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import co.valmera.app.ui.common.jwplayer.JWPlayerActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;

import app.content.list.ContentFragment;
import app.content.list.ContentListPresenterView;
import app.content.list.ContentPresenter;
import app.courseoverview.presenter.CourseUpdatesFragment;
import app.courseoverview.presenter.CourseUpdatesView;
import app.courseoverview.presenter.OverviewPresenter;
import app.courseoverview.ui.OnlineOverviewFragment;
import app.courseoverview.ui.OverviewPresenterImpl;
import app.courseoverview.ui.OverviewView;
import app.courses.tab.CoursesPresenterImpl;
import app.courses.tab.CoursesTabFragment;
import app.courses.tab.CoursesView;
import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import app.di.module.ActivityModule;
import app.di.module.ProvideBatchFactory;
import app.di.module.ProvideLessonFactory;
import app.jwplayer.JWPlayerPresenter;
import app.jwplayer.JWPlayerView2;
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
import app.videostore.courses.CoursesTabMvpView;
import app.videostore.courses.CoursesTabPresenter;
import app.videostore.courses.VideoStoreFragment;
import app.videostore.coursedetail.CourseDetailMvpView;
import app.videostore.coursedetail.CourseDetailPresenter;

import videostore.soldanix.SoldaNixMvpView;
import videostore.soldanix.SoldaNixPresenter;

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
    private final Provider<AppComponent> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final ActivityModule activityModule;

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
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.activityModule = builder.activityModule;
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
    public void inject(VideoStoreFragment fragment) {
        fragment.presenter = new CoursesTabPresenter<CoursesTabMvpView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    @Override
    public void inject(CoursesTabFragment fragment) {
        fragment.presenter = new CoursesPresenterImpl<CoursesView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    @Override
    public void inject(OnlineBatchDetailActivity activity) {
        activity.presenter = new SoldaNixPresenter<SoldaNixMvpView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    @Override
    public void inject(OnlineOverviewFragment fragment) {
        fragment.presenter = new OverviewPresenterImpl<OverviewView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    @Override
    public void inject(ContentFragment fragment) {
        fragment.presenter = ProvideLessonFactory.create(activityModule, () -> new ContentPresenter<ContentListPresenterView>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get())).get();
    }

    @Override
    public void inject(CourseUpdatesFragment fragment) {
        fragment.presenter = new OverviewPresenter<CourseUpdatesView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    @Override
    public void inject(CourseDetailActivity activity) {
        activity.presenter = new CourseDetailPresenter<CourseDetailMvpView>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    @Override
    public void inject(JWPlayerActivity activity) {
        activity.presenter = new JWPlayerPresenter<JWPlayerView2>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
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
