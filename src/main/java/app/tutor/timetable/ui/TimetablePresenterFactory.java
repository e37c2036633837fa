/*
 * Builds TimetablePresenter instances for Dagger. Each get call takes a data manager, a scheduler
 * provider and a CompositeDisposable from their providers, builds the presenter, then runs the
 * members injector on it before returning it. The static create only wraps the four arguments, and
 * nothing is built until get is called.
 */
package app.tutor.timetable.ui;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TimetablePresenterFactory<V extends TimetableView> implements Factory<TimetablePresenter<V>> {
    /**
     * This injector is applied to each new presenter after the constructor has run.
     */
    public final MembersInjector<TimetablePresenter<V>> membersInjector;
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public TimetablePresenterFactory(MembersInjector<TimetablePresenter<V>> membersInjector,
                                     Provider<AppComponent> dataManagerProvider,
                                     Provider<SchedulerProvider> schedulerProvider,
                                     Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public TimetablePresenter<V> get() {
        // Whether presenters share these three values depends on how each provider is scoped.
        TimetablePresenter<V> presenter = new TimetablePresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
        // The presenter gets its constructor dependencies first and then any member injection
        // through the injector, so callers receive it fully set up.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    public static <V extends TimetableView> Factory<TimetablePresenter<V>> create(MembersInjector<TimetablePresenter<V>> membersInjector,
                                                                              Provider<AppComponent> dataManagerProvider,
                                                                              Provider<SchedulerProvider> schedulerProvider,
                                                                              Provider<CompositeDisposable> compositeDisposableProvider) {
        return new TimetablePresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
