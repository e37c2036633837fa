/*
 * A Dagger factory that builds an FcmTokenPresenter from an AppComponent, a SchedulerProvider and
 * a CompositeDisposable, then runs the members injector on it before handing it out. Each get call
 * reads all three providers and constructs a new presenter, so presenters share a disposable
 * container only if that provider returns the same one.
 */
package app.fcmtoken;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FcmTokenPresenter_Factory implements Factory<FcmTokenPresenter> {
    /**
     * Applied to every presenter after construction.
     */
    public final MembersInjector<FcmTokenPresenter> fcmTokenPresenterMembersInjector;
    public final Provider<AppComponent> appComponentProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public FcmTokenPresenter_Factory(
            MembersInjector<FcmTokenPresenter> fcmTokenPresenterMembersInjector,
            Provider<AppComponent> appComponentProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.fcmTokenPresenterMembersInjector = fcmTokenPresenterMembersInjector;
        this.appComponentProvider = appComponentProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static Factory<FcmTokenPresenter> create(
            MembersInjector<FcmTokenPresenter> fcmTokenPresenterMembersInjector,
            Provider<AppComponent> appComponentProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new FcmTokenPresenter_Factory(
                fcmTokenPresenterMembersInjector, appComponentProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public FcmTokenPresenter get() {
        // Constructor injection happens first and field injection second; the injector receives a
        // fully constructed presenter, and that same instance is returned.
        return MembersInjectors.injectMembers(
                        fcmTokenPresenterMembersInjector,
                        new FcmTokenPresenter(
                                appComponentProvider.get(),
                                schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
