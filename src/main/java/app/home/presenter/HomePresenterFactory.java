/*
 * Dagger factory that builds a new HomePresenter on each get call. It pulls the data manager,
 * scheduler provider and composite disposable from their providers and passes them to the
 * constructor. Then it runs the members injector on the new instance. The static create method
 * wraps the constructor, and the providers are stored once and read again on every get.
 */
package app.home.presenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomePresenterFactory<V extends HomeMvpView> implements Factory<HomePresenter<V>> {
    public final MembersInjector<HomePresenter<V>> membersInjector;
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public HomePresenterFactory(MembersInjector<HomePresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public HomePresenter<V> get() {
        // Constructor injection comes first, and member injection runs on the finished object, so
        // injected fields are set only after the constructor has run.
        HomePresenter<V> presenter = new HomePresenter<V>(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
        MembersInjectors.injectMembers(this.membersInjector, presenter);
        return presenter;
    }

    public static <V extends HomeMvpView> Factory<HomePresenter<V>> create(MembersInjector<HomePresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new HomePresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
