/*
 * Dagger factory that builds a FeeStructurePresenterImpl on each get. It takes a data manager,
 * scheduler provider and CompositeDisposable from their providers and passes them to the
 * constructor. It then runs the members injector on the new instance before returning it. The
 * static create method wires these four dependencies into a new factory.
 */
package app.feestructure.installments;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FeeStructurePresenterImpl_Factory<V extends FeeStructureView> implements Factory<FeeStructurePresenterImpl<V>> {
    /**
     * Applied to each presenter only after construction; the constructor arguments come from the
     * three providers below instead.
     */
    public final MembersInjector<FeeStructurePresenterImpl<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public FeeStructurePresenterImpl_Factory(MembersInjector<FeeStructurePresenterImpl<V>> membersInjector,
        Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
        Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public FeeStructurePresenterImpl<V> get() {
        // Each call builds a new presenter and fetches each dependency from its provider again, so
        // any sharing depends on how those providers are scoped.
        FeeStructurePresenterImpl<V> presenter = new FeeStructurePresenterImpl<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // Members are injected only after the constructor has run, so the base presenter already
        // holds its three dependencies at that point.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    public static <V extends FeeStructureView> Factory<FeeStructurePresenterImpl<V>> create(
        MembersInjector<FeeStructurePresenterImpl<V>> membersInjector,
        Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
        Provider<CompositeDisposable> compositeDisposableProvider) {
        return new FeeStructurePresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
