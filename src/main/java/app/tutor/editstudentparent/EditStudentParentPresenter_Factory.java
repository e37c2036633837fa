package app.tutor.editstudentparent;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a presenter from three providers, then runs the members injector on it.
 */
public final class EditStudentParentPresenter_Factory<V extends EditStudentParentMvpView>
        implements Factory<EditStudentParentPresenter<V>> {
    public final MembersInjector<EditStudentParentPresenter<V>> membersInjector;

    /**
     * Despite the names, the providers are passed to the constructor in order: AppComponent,
     * SchedulerProvider, then the disposable container.
     */
    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> apiManagerProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public EditStudentParentPresenter_Factory(
            MembersInjector<EditStudentParentPresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> apiManagerProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public EditStudentParentPresenter<V> get() {
        EditStudentParentPresenter<V> presenter = new EditStudentParentPresenter<V>(
                dataManagerProvider.get(), apiManagerProvider.get(), schedulerProvider.get());
        // Field injection runs after construction, so injected fields are not yet set while the
        // constructor runs.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    /**
     * Static entry point used by the injection graph; it returns a new factory on every call.
     */
    public static <V extends EditStudentParentMvpView> Factory<EditStudentParentPresenter<V>> create(
            MembersInjector<EditStudentParentPresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> apiManagerProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        return new EditStudentParentPresenter_Factory<V>(
                membersInjector, dataManagerProvider, apiManagerProvider, schedulerProvider);
    }
}
