/*
 * Builds student list presenters for Dagger. get() pulls a data manager, a scheduler provider and
 * a disposable container from its three providers and passes them to the presenter's constructor.
 * It then runs the members injector on the new presenter. Every get() creates a new presenter and
 * calls each provider once, so whether the data manager or the disposables are shared depends on
 * those providers' scopes.
 */
package app.feerecord.studentlist;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudentListPresenterFactory<V extends StudentListView> implements Factory<StudentListPresenter<V>> {
    public final MembersInjector<StudentListPresenter<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> disposableProvider;

    public StudentListPresenterFactory(MembersInjector<StudentListPresenter<V>> membersInjector,
                                       Provider<AppComponent> dataManagerProvider,
                                       Provider<SchedulerProvider> schedulerProvider,
                                       Provider<CompositeDisposable> disposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends StudentListView> Factory<StudentListPresenter<V>> create(MembersInjector<StudentListPresenter<V>> membersInjector,
                                                                                   Provider<AppComponent> dataManagerProvider,
                                                                                   Provider<SchedulerProvider> schedulerProvider,
                                                                                   Provider<CompositeDisposable> disposableProvider) {
        return new StudentListPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public StudentListPresenter<V> get() {
        StudentListPresenter<V> presenter = new StudentListPresenter<>(this.dataManagerProvider.get(),
                this.schedulerProvider.get(),
                this.disposableProvider.get());
        // Injection happens after construction, so fields injected here are not yet set while the
        // constructor runs.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }
}
