/*
 * Dagger factory for BatchesPresenter. Each get() builds a new presenter from the three
 * constructor providers and then runs the members injector on it. The generic V is carried through
 * so the factory serves any BatchesMvpView subtype.
 */
package app.student.home.batches;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchesPresenterFactory<V extends BatchesMvpView> implements Factory<BatchesPresenter<V>> {
    /**
     * Fills the presenter's injected fields after construction.
     */
    public final MembersInjector<BatchesPresenter<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public BatchesPresenterFactory(MembersInjector<BatchesPresenter<V>> membersInjector,
                                   Provider<AppComponent> dataManagerProvider,
                                   Provider<SchedulerProvider> schedulerProvider,
                                   Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public BatchesPresenter<V> get() {
        // The constructor needs every dependency at once, so all three providers are read before
        // the presenter exists.
        BatchesPresenter<V> presenter = new BatchesPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
        // Injection runs after construction, so injected fields are not yet set inside the
        // constructor.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    /**
     * Static entry point used by generated component code in place of the constructor.
     */
    public static <V extends BatchesMvpView> Factory<BatchesPresenter<V>> create(
            MembersInjector<BatchesPresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BatchesPresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }
}
