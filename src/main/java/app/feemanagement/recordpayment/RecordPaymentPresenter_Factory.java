/*
 * Dagger factory for record-payment presenters. get builds a new presenter from the current values
 * of the three providers, runs the members injector on it and returns it. Each get call therefore
 * gives a fresh instance unless a caching wrapper sits around this factory. create is the static
 * entry point that only captures the providers.
 */
package app.feemanagement.recordpayment;

import app.data.repository.AppComponent;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RecordPaymentPresenter_Factory<V extends RecordPaymentMvpView> implements Factory<RecordPaymentPresenter<V>> {

    public final MembersInjector<RecordPaymentPresenter<V>> membersInjector;
    public final Provider<AppComponent> appDataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;


    public RecordPaymentPresenter_Factory(MembersInjector<RecordPaymentPresenter<V>> membersInjector,
                                          Provider<AppComponent> mAppDataManager, Provider<SchedulerProvider> schedulerProvider,
                                          Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.appDataManagerProvider = mAppDataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends RecordPaymentMvpView> Factory<RecordPaymentPresenter<V>> create(
            MembersInjector<RecordPaymentPresenter<V>> membersInjector,
            Provider<AppComponent> mAppDataManager, Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new RecordPaymentPresenter_Factory<>(membersInjector, mAppDataManager, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public RecordPaymentPresenter<V> get() {
        // Constructor injection comes first and member injection second, so the presenter's
        // constructor cannot rely on fields the injector sets.
        return MembersInjectors.injectMembers(membersInjector, new RecordPaymentPresenter<V>(appDataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
