/*
 * Supplies a new UpcomingFeePresenter each time get is called. Each of the three providers is
 * asked once per get, so whether dependencies are shared between presenters is decided by those
 * providers, not here. Members are injected only after the constructor has returned, so no
 * injected member is set while the constructor runs.
 */
package feemanagement.upcoming.ui;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds UpcomingFeePresenter from its three constructor dependencies, then passes it with the
 * members injector to MembersInjectors.injectMembers.
 */
public final class UpcomingFeePresenterFactory<V extends UpcomingFeeView> implements Factory<UpcomingFeePresenter<V>> {
    /**
     * Used in get after construction, to fill the presenter's injectable members.
     */
    public final MembersInjector<UpcomingFeePresenter<V>> membersInjector;
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Equivalent to calling the constructor. It keeps no cache, so each call returns a separate
     * factory.
     */
    public static <V extends UpcomingFeeView> Factory<UpcomingFeePresenter<V>> create(
            MembersInjector<UpcomingFeePresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new UpcomingFeePresenterFactory(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public UpcomingFeePresenterFactory(MembersInjector<UpcomingFeePresenter<V>> membersInjector,
                                       Provider<AppComponent> dataManagerProvider,
                                       Provider<SchedulerProvider> schedulerProvider,
                                       Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Nothing is cached between calls, so every call builds and injects a distinct presenter.
     */
    @Override
    public UpcomingFeePresenter<V> get() {
        UpcomingFeePresenter<V> presenter =
                new UpcomingFeePresenter<V>(
                        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

}
