/*
 * get builds a new SignUpsPresenter from the current values of the data manager, scheduler and
 * disposable providers. It then passes the presenter through the members injector and returns it.
 * Each get call constructs a separate presenter instance.
 */
package app.ui.signups.di;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignUpsPresenterFactory<V extends SignUpsMvpView> implements Factory<SignUpsPresenter<V>> {

    /**
     * Applied after the constructor has run, so injected fields are set on an already-built
     * presenter.
     */
    public final MembersInjector<SignUpsPresenter<V>> membersInjector;
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProviderProvider;
    public final Provider<CompositeDisposable> disposableProvider;

    public SignUpsPresenterFactory(MembersInjector<SignUpsPresenter<V>> membersInjector
            , Provider<AppComponent> dataManagerProvider,
                                   Provider<SchedulerProvider> schedulerProviderProvider,
                                   Provider<CompositeDisposable> disposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.disposableProvider = disposableProvider;
    }

    /**
     * Static entry point equivalent to the constructor; the presenter's view type V is inferred at
     * the call site.
     */
    public static final <V extends SignUpsMvpView> Factory<SignUpsPresenter<V>> create(MembersInjector<SignUpsPresenter<V>> membersInjector,
                                                                                               Provider<AppComponent> dataManagerProvider,
                                                                                               Provider<SchedulerProvider> schedulerProvider,
                                                                                               Provider<CompositeDisposable> disposableProvider) {
        return new SignUpsPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public SignUpsPresenter<V> get() {
        // The providers are read on every get call, not when the factory is built.
        // MembersInjectors.injectMembers returns the same instance once its members are injected.
        return MembersInjectors.injectMembers(membersInjector, new SignUpsPresenter<>(dataManagerProvider.get(), schedulerProviderProvider.get(), disposableProvider.get()));
    }
}
