/*
 * Dagger factory for the test instructions presenter. Each get() constructs a new presenter from
 * the three values its providers return and then runs the members injector over it, so injected
 * fields or methods are set only after construction. Nothing is cached, so two calls give two
 * separate presenters. The type parameter V only narrows the declared presenter type.
 */
package app.instructions.di;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TestInstructionsPresenterFactory<V extends InstructionsView> implements Factory<TestInstructionsPresenterImpl<V>> {
    public final MembersInjector<TestInstructionsPresenterImpl<V>> membersInjector;
    /**
     * Yields the AppComponent that is passed as the presenter's first constructor argument.
     */
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public TestInstructionsPresenterFactory(MembersInjector<TestInstructionsPresenterImpl<V>> membersInjector,
                                      Provider<AppComponent> dataManagerProvider,
                                      Provider<SchedulerProvider> schedulerProvider,
                                      Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same four arguments in the same order; the
     * view type is inferred from those arguments.
     */
    public static <V extends InstructionsView> Factory<TestInstructionsPresenterImpl<V>> create(MembersInjector<TestInstructionsPresenterImpl<V>> membersInjector,
                                                                                                   Provider<AppComponent> dataManagerProvider,
                                                                                                   Provider<SchedulerProvider> schedulerProvider,
                                                                                                   Provider<CompositeDisposable> compositeDisposableProvider) {
        return new TestInstructionsPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public TestInstructionsPresenterImpl<V> get() {
        // The providers are read in constructor-argument order, data source first, and each call
        // to get() reads them again.
        return MembersInjectors.injectMembers(membersInjector, new TestInstructionsPresenterImpl<V>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
