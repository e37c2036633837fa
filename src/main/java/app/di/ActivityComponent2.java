package app.di;

import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

import app.broadcast.create.listeners.BroadcastPresenterFactory;
import app.broadcast.create.listeners.CreateBroadcastActivityInjector;
import app.broadcast.create.listeners.CreateBroadcastView;
import app.chat.contacts.ChatContactsActivityMembersInjector;
import app.chat.contacts.ChatContactsPresenterFactory;
import app.chat.contacts.ChatContactsView;
import app.chat.conversationinfo.ConversationInfoActivityMembersInjector;
import app.chat.conversationinfo.ConversationInfoPresenterFactory;
import app.chat.conversationinfo.ConversationInfoView;
import app.chat.group.CreateGroupActivityInjector;
import app.contacts.select.ContactsFragmentInjector;
import co.valmera.app.ui.base.BasePresenter;
import app.chat.group.CreateGroupPresenterFactory;
import app.chat.group.GroupChatView;
import app.chat.listeners.ChatWindowActivityMembersInjector;
import app.chat.listeners.ChatWindowPresenter;
import app.chat.listeners.ShowAllFiltersMembersInjector;
import app.chat.recipient.ChatUsersView;
import app.chat.recipient.RecipientPresenter;
import app.chat.recipient.SelectRecipientActivityInjector;
import app.chat.recipient.SelectRecipientPresenterFactory;
import app.chat.send.SendChatMessageServiceMembersInjector;
import app.chat.send.SendMessagePresenterFactory;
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
import app.tutor.chatslist.ChatsListFragmentMembersInjector;
import app.tutor.chatslist.ChatsListPresenter_Factory;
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
    private final MembersInjector<ChatsListFragment> chatsListFragmentInjector;
    private final MembersInjector<ChatWindowActivity> chatWindowActivityInjector;
    private final MembersInjector<SendChatMessageService> sendChatMessageServiceInjector;
    private final MembersInjector<SelectRecipientActivity> selectRecipientActivityInjector;
    private final MembersInjector<ShowAllFiltersActivity> showAllFiltersActivityInjector;
    private final MembersInjector<CreateGroupActivity> createGroupActivityInjector;
    private final MembersInjector<CreateBroadcastActivity> createBroadcastActivityInjector;
    private final MembersInjector<ChatContactsActivity> chatContactsActivityInjector;
    private final MembersInjector<ConversationInfoActivity> conversationInfoActivityInjector;
    private final MembersInjector<SelectContactsFragment> selectContactsFragmentInjector;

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
        this.chatsListFragmentInjector = ChatsListFragmentMembersInjector.create(ChatsListPresenter_Factory.create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.chatWindowActivityInjector = ChatWindowActivityMembersInjector.create(() -> new ChatWindowPresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
        this.sendChatMessageServiceInjector = SendChatMessageServiceMembersInjector.create(SendMessagePresenterFactory.create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        Provider<RecipientPresenter<ChatUsersView>> recipientPresenterProvider = SelectRecipientPresenterFactory.<ChatUsersView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get;
        this.selectRecipientActivityInjector = SelectRecipientActivityInjector.create(recipientPresenterProvider);
        this.showAllFiltersActivityInjector = ShowAllFiltersMembersInjector.create(recipientPresenterProvider);
        this.createGroupActivityInjector = CreateGroupActivityInjector.create(CreateGroupPresenterFactory.<GroupChatView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.createBroadcastActivityInjector = CreateBroadcastActivityInjector.create(BroadcastPresenterFactory.<CreateBroadcastView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.chatContactsActivityInjector = ChatContactsActivityMembersInjector.create(ChatContactsPresenterFactory.<ChatContactsView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.conversationInfoActivityInjector = ConversationInfoActivityMembersInjector.create(ConversationInfoPresenterFactory.<ConversationInfoView>create(
                MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, compositeDisposableProvider)::get);
        this.selectContactsFragmentInjector = ContactsFragmentInjector.create(() -> new BasePresenter<>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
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
    public void inject(ChatsListFragment fragment) {
        chatsListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChatWindowActivity activity) {
        chatWindowActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SendChatMessageService service) {
        sendChatMessageServiceInjector.injectMembers(service);
    }

    @Override
    public void inject(SelectRecipientActivity activity) {
        selectRecipientActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ShowAllFiltersActivity activity) {
        showAllFiltersActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateGroupActivity activity) {
        createGroupActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(CreateBroadcastActivity activity) {
        createBroadcastActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ChatContactsActivity activity) {
        chatContactsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ConversationInfoActivity activity) {
        conversationInfoActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SelectContactsFragment fragment) {
        selectContactsFragmentInjector.injectMembers(fragment);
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
