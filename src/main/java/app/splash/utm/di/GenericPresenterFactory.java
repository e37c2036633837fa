/*
 * Dagger factory for OrgSettingsPresenter, generic over view types that extend SplashView. It
 * holds a members injector and providers for the three constructor arguments. Each get() draws one
 * value from each provider, constructs a new presenter and passes it through the injector. The
 * static create() only wraps the constructor, so callers can use either.
 */
package app.splash.utm.di;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import app.splash.di.SplashView;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a OrgSettingsPresenter through its constructor, then runs member injection on it, so injected
 * fields are set only after construction.
 */
public final class GenericPresenterFactory<V extends SplashView> implements Factory<OrgSettingsPresenter<V>> {
    /**
     * Runs after construction on each new presenter and sets whatever fields it injects.
     */
    public final MembersInjector<OrgSettingsPresenter<V>> injector;
    /**
     * Provides the AppComponent passed as the presenter's first constructor argument.
     */
    public final Provider<AppComponent> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public GenericPresenterFactory(MembersInjector<OrgSettingsPresenter<V>> injector, Provider<AppComponent> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.injector = injector;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends SplashView> Factory<OrgSettingsPresenter<V>> create(MembersInjector<OrgSettingsPresenter<V>> injector, Provider<AppComponent> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // Type inference ties V at the call site, so one factory instance produces presenters for
        // a single view type.
        return new GenericPresenterFactory<V>(injector, apiServiceProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public OrgSettingsPresenter<V> get() {
        // A new presenter is built per call, never cached, so scoping must come from the component
        // that uses this factory.
        return MembersInjectors.injectMembers(
                injector, new OrgSettingsPresenter<V>(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

}
