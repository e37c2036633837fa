/*
 * Dagger factory for UtmUpdatePresenter. Each get() constructs a new presenter from the
 * AppComponent, SchedulerProvider and CompositeDisposable providers, then runs the members
 * injector on it so injected fields are set after the constructor. The static create() only wraps
 * the constructor.
 */
package app.splash.utm.di;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UtmUpdatePresenterFactory implements Factory<UtmUpdatePresenter> {
    /**
     * Applied to every new presenter after construction.
     */
    public final MembersInjector<UtmUpdatePresenter> injector;
    public final Provider<AppComponent> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public UtmUpdatePresenterFactory(MembersInjector<UtmUpdatePresenter> injector, Provider<AppComponent> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.injector = injector;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static Factory<UtmUpdatePresenter> create(MembersInjector<UtmUpdatePresenter> injector, Provider<AppComponent> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new UtmUpdatePresenterFactory(injector, apiServiceProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public UtmUpdatePresenter get() {
        // Nothing is cached here, so each call yields a separate presenter with its own injection
        // pass.
        return MembersInjectors.injectMembers(
                injector, new UtmUpdatePresenter(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

}
