package app.di;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;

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
    private final MembersInjector<EnquiriesActivity> enquiriesActivityInjector;
    private final MembersInjector<EnquiryFilterActivity> enquiryFilterActivityInjector;
    private final MembersInjector<EnquiryDetailsActivity> enquiryDetailsActivityInjector;
    private final MembersInjector<AddEnquiryActivity> addEnquiryActivityInjector;
    private final MembersInjector<AssignLeadActivity> assignLeadActivityInjector;
    private final MembersInjector<EnquiryDetailsFragment> enquiryDetailsFragmentInjector;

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
