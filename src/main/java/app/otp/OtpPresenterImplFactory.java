/*
 * Dagger factory that builds an OtpPresenterImpl and then runs a members injector on it. Each
 * get() call takes an AppComponent, a SchedulerProvider and a CompositeDisposable from their
 * providers and passes them to the constructor. MembersInjectors.injectMembers then injects the
 * new instance's members and returns it. create() is the static way to obtain the factory, and the
 * V type parameter only carries the view type through to the presenter.
 */
package app.otp;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OtpPresenterImplFactory<V extends OtpView> implements Factory<OtpPresenterImpl<V>> {
    public final MembersInjector<OtpPresenterImpl<V>> membersInjector;
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public OtpPresenterImplFactory(MembersInjector<OtpPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends OtpView> Factory<OtpPresenterImpl<V>> create(MembersInjector<OtpPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new OtpPresenterImplFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public OtpPresenterImpl<V> get() {
        // Construction comes before member injection, so the instance handed to membersInjector
        // has already received its three constructor arguments. Every get() builds a separate
        // presenter instance.
        return MembersInjectors.injectMembers(
                membersInjector, new OtpPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
