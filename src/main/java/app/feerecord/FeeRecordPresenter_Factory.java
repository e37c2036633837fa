/*
 * Builds a new FeeRecordPresenterImpl on each get call. It pulls the data manager, scheduler
 * provider and composite disposable from their Dagger providers, then runs the members injector on
 * the new instance. Because the factory holds providers rather than values, each get reads them
 * again, so whether presenters share a disposable or data manager depends on how those providers
 * are scoped.
 */
package app.feerecord;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FeeRecordPresenter_Factory<V extends FeeRecordView> implements Factory<FeeRecordPresenterImpl<V>> {
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<CompositeDisposable> disposableProvider;
    /**
     * Fills any injectable fields after construction; get applies it to every instance before
     * returning it.
     */
    public final MembersInjector<FeeRecordPresenterImpl<V>> membersInjector;
    public final Provider<SchedulerProvider> schedulerProvider;

    public FeeRecordPresenter_Factory(MembersInjector<FeeRecordPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends FeeRecordView> Factory<FeeRecordPresenterImpl<V>> create(MembersInjector<FeeRecordPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new FeeRecordPresenter_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public FeeRecordPresenterImpl<V> get() {
        FeeRecordPresenterImpl<V> presenter = new FeeRecordPresenterImpl<>(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.disposableProvider.get());
        MembersInjectors.injectMembers(this.membersInjector, presenter);
        return presenter;
    }
}
