/*
 * Dagger factory for SignupPresenterImpl. Each get builds a new presenter from fresh provider
 * values, then runs the members injector on it before returning it. create is the static way to
 * build the factory from its four inputs.
 */
package app.signup.otp;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignupPresenter_Factory<V extends SignupMvpView> implements Factory<SignupPresenterImpl<V>> {
    /**
     * This is applied after construction, so any injected fields are set only once the constructor
     * has finished.
     */
    private final MembersInjector<SignupPresenterImpl<V>> membersInjector;

    private final Provider<AppComponent> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public SignupPresenter_Factory(
            MembersInjector<SignupPresenterImpl<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Nothing is cached: two get calls give two presenter instances, each built from whatever the
     * providers return at that moment.
     */
    @Override
    public SignupPresenterImpl<V> get() {
        // MembersInjectors.injectMembers calls the injector on the new instance and returns that
        // same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SignupPresenterImpl<>(
                        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Generic over the view type, so one static method serves any SignupMvpView subtype.
     */
    public static <V extends SignupMvpView> Factory<SignupPresenterImpl<V>> create(
            MembersInjector<SignupPresenterImpl<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SignupPresenter_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
