/*
 * Dagger factory for SignUpTypePresenter. Each get constructs a fresh presenter from the current
 * provider values and runs the members injector on it before returning it. The static create
 * method builds the factory from the same four inputs.
 */
package app.signup.type;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignUpTypePresenter_Factory<V extends SignUpTypeMvpView> implements Factory<SignUpTypePresenter<V>> {
    /**
     * This runs after the constructor, so any injected fields are filled only once construction is
     * done.
     */
    private final MembersInjector<SignUpTypePresenter<V>> membersInjector;

    private final Provider<AppComponent> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public SignUpTypePresenter_Factory(
            MembersInjector<SignUpTypePresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Nothing is cached here: every call yields a new presenter, so sharing one instance depends
     * on how the calling component scopes this factory.
     */
    @Override
    public SignUpTypePresenter<V> get() {
        // MembersInjectors.injectMembers runs the injector on the new presenter and returns that
        // same object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SignUpTypePresenter<>(
                        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Generic over the view type, so one static method covers any SignUpTypeMvpView subtype.
     */
    public static <V extends SignUpTypeMvpView> Factory<SignUpTypePresenter<V>> create(
            MembersInjector<SignUpTypePresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SignUpTypePresenter_Factory<>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
