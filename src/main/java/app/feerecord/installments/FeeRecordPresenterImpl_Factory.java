/*
 * Builds FeeRecordPresenterImpl instances for Dagger. get calls each of the three providers once
 * and passes the data manager, scheduler provider and composite disposable to the constructor. It
 * then runs the members injector on the new object before returning it. create is the static entry
 * point that wires the members injector and the three providers into a factory. Each get call
 * constructs a new presenter, although the dependencies inside it are whatever the providers hand
 * out.
 */
package app.feerecord.installments;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FeeRecordPresenterImpl_Factory<V extends FeeRecordView>
        implements Factory<FeeRecordPresenterImpl<V>> {
    public final MembersInjector<FeeRecordPresenterImpl<V>> membersInjector;
    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public FeeRecordPresenterImpl_Factory(
            MembersInjector<FeeRecordPresenterImpl<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public FeeRecordPresenterImpl<V> get() {
        // Members are injected after construction, so field injection happens on a presenter whose
        // constructor arguments are already set.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FeeRecordPresenterImpl<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * This is a static generic helper, so V is inferred at the call site instead of being written
     * on the constructor.
     */
    public static <V extends FeeRecordView> Factory<FeeRecordPresenterImpl<V>> create(
            MembersInjector<FeeRecordPresenterImpl<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new FeeRecordPresenterImpl_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
