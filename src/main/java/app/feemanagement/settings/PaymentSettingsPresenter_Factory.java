/*
 * Dagger factory for payment settings presenters. get builds a new presenter from the current
 * values of the three providers, runs the members injector on it and returns it. Each get call
 * yields a fresh instance unless a caching wrapper sits around this factory. create is the static
 * entry point that only captures the providers.
 */
package app.feemanagement.settings;

import app.base.MvpView;
import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaymentSettingsPresenter_Factory<V extends MvpView> implements Factory<PaymentSettingsPresenter<V>> {

    public final MembersInjector<PaymentSettingsPresenter<V>> membersInjector;
    public final Provider<AppComponent> appDataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;


    public PaymentSettingsPresenter_Factory(MembersInjector<PaymentSettingsPresenter<V>> membersInjector,
                                            Provider<AppComponent> mAppDataManager, Provider<SchedulerProvider> schedulerProvider,
                                            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.appDataManagerProvider = mAppDataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends MvpView> Factory<PaymentSettingsPresenter<V>> create(
            MembersInjector<PaymentSettingsPresenter<V>> membersInjector,
            Provider<AppComponent> mAppDataManager, Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new PaymentSettingsPresenter_Factory<>(membersInjector, mAppDataManager, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public PaymentSettingsPresenter<V> get() {
        // Constructor arguments are resolved first and member injection runs after, so the
        // constructor cannot depend on injector-set fields.
        return MembersInjectors.injectMembers(membersInjector, new PaymentSettingsPresenter<V>(appDataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
