package app.feerecord;

import app.data.repository.AppComponent;
import app.shared.core.utils.rx.SchedulerProvider;

import dagger.MembersInjector;

import inject.internal.InjectionUtils;
import inject.internal.ObjectFactory;

import reactive.core.disposables.DisposableGroup;

import javax.inject.Provider;

/**
 * Builds the presenter from three providers, then runs members injection.
 */
public final class FeeRecordPresenter_Factory<V extends FeeRecordView> implements ObjectFactory<FeeRecordPresenterImpl<V>> {
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<DisposableGroup> disposableProvider;
    public final MembersInjector<FeeRecordPresenterImpl<V>> membersInjector;
    public final Provider<SchedulerProvider> schedulerProvider;

    public FeeRecordPresenter_Factory(MembersInjector<FeeRecordPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DisposableGroup> disposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends FeeRecordView> ObjectFactory<FeeRecordPresenterImpl<V>> create(MembersInjector<FeeRecordPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DisposableGroup> disposableProvider) {
        return new FeeRecordPresenter_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public FeeRecordPresenterImpl<V> get() {
        // Each get() builds a new presenter and takes a fresh value from every provider.
        FeeRecordPresenterImpl<V> presenter = new FeeRecordPresenterImpl<>(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.disposableProvider.get());
        // Members injection must follow construction, because it works on the finished instance.
        InjectionUtils.injectMembers(this.membersInjector, presenter);
        return presenter;
    }
}
