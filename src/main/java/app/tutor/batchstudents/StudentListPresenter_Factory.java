package app.tutor.batchstudents;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the presenter from its three providers, then runs member injection on it.
 */
public final class StudentListPresenter_Factory<V extends StudentListView> implements Factory<StudentListPresenterImpl<V>> {
    public final MembersInjector<StudentListPresenterImpl<V>> membersInjector;
    /**
     * Field names do not match the types they hold; the constructor order decides the wiring, so
     * keep the argument order of get unchanged.
     */
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> apiProvider;
    public final Provider<CompositeDisposable> schedulerProvider;

    public StudentListPresenter_Factory(MembersInjector<StudentListPresenterImpl<V>> membersInjector,
                                        Provider<AppComponent> dataManagerProvider,
                                        Provider<SchedulerProvider> apiProvider,
                                        Provider<CompositeDisposable> schedulerProvider) {

        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public StudentListPresenterImpl<V> get() {
        // Member injection runs after construction, so fields injected later overwrite whatever
        // the constructor set.
        return MembersInjectors.injectMembers(
                membersInjector,
                new StudentListPresenterImpl<V>(
                        dataManagerProvider.get(),
                        apiProvider.get(),
                        schedulerProvider.get()));
    }

    public static <V extends StudentListView> Factory<StudentListPresenterImpl<V>> create(
            MembersInjector<StudentListPresenterImpl<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> apiProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        return new StudentListPresenter_Factory<>(membersInjector, dataManagerProvider, apiProvider, schedulerProvider);
    }
}
