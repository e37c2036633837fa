/*
 * A Dagger Factory for StudentListPresenterImpl. get() takes an AppComponent, a SchedulerProvider
 * and a CompositeDisposable from their providers and calls the constructor. It then passes the new
 * object through the MembersInjector before returning it. Nothing is cached, so each get() call
 * builds a new presenter.
 */
package app.tutor.batchstudents;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudentListPresenter_Factory<V extends StudentListView> implements Factory<StudentListPresenterImpl<V>> {
    public final MembersInjector<StudentListPresenterImpl<V>> membersInjector;
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public StudentListPresenter_Factory(MembersInjector<StudentListPresenterImpl<V>> membersInjector,
                                        Provider<AppComponent> dataManagerProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider) {

        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public StudentListPresenterImpl<V> get() {
        // injectMembers applies membersInjector to the constructed instance and returns that same
        // instance, so member injection happens after construction.
        return MembersInjectors.injectMembers(
                membersInjector,
                new StudentListPresenterImpl<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Wraps the four providers in a new factory. The providers are only stored here, so nothing is
     * built until get() is called.
     */
    public static <V extends StudentListView> Factory<StudentListPresenterImpl<V>> create(
            MembersInjector<StudentListPresenterImpl<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new StudentListPresenter_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
