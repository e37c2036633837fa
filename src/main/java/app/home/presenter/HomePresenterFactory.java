package app.home.presenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a HomePresenter from the three providers, then runs member injection on it.
 */
public final class HomePresenterFactory<V extends HomeMvpView> implements Factory<HomePresenter<V>> {
    public final MembersInjector<HomePresenter<V>> membersInjector;
    public final Provider<AppComponent> dataManagerProvider;
    /**
     * The field names do not match their contents: this one holds the SchedulerProvider and the
     * next one holds the CompositeDisposable.
     */
    public final Provider<SchedulerProvider> appDataProvider;
    public final Provider<CompositeDisposable> schedulerProvider;

    public HomePresenterFactory(MembersInjector<HomePresenter<V>> v, Provider<AppComponent> v1, Provider<SchedulerProvider> v2, Provider<CompositeDisposable> v3) {
        this.membersInjector = v;
        this.dataManagerProvider = v1;
        this.appDataProvider = v2;
        this.schedulerProvider = v3;
    }

    @Override
    public HomePresenter<V> get() {
        // Argument order follows the constructor: data manager, scheduler provider, then composite
        // disposable.
        HomePresenter<V> presenter = new HomePresenter<V>(this.dataManagerProvider.get(), this.appDataProvider.get(), this.schedulerProvider.get());
        // Members are injected only after construction, so they cannot be used from inside the
        // constructor.
        MembersInjectors.injectMembers(this.membersInjector, presenter);
        return presenter;
    }

    public static <V extends HomeMvpView> Factory<HomePresenter<V>> create(MembersInjector<HomePresenter<V>> v, Provider<AppComponent> v1, Provider<SchedulerProvider> v2, Provider<CompositeDisposable> v3) {
        return new HomePresenterFactory<>(v, v1, v2, v3);
    }
}
