/*
 * Creates a new StudyMaterialPresenter on each get call. It pulls a data manager, a scheduler
 * provider and a composite disposable from their providers and passes them to the constructor. It
 * then runs the members injector on the new instance before returning it. The static create method
 * only wraps the constructor, and the type parameter V fixes which kind of view the presenter
 * serves.
 */
package app.freeresources.studymaterial;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudyMaterialPresenterFactory<V extends StudyMaterialMvpView> implements Factory<StudyMaterialPresenter<V>> {
    public final MembersInjector<StudyMaterialPresenter<V>> membersInjector;
    /**
     * Each provider is asked once per get call, so whether these objects are shared follows the
     * providers' own scoping.
     */
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public StudyMaterialPresenterFactory(MembersInjector<StudyMaterialPresenter<V>> membersInjector,
                                         Provider<AppComponent> dataManagerProvider,
                                         Provider<SchedulerProvider> schedulerProvider,
                                         Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends StudyMaterialMvpView> Factory<StudyMaterialPresenter<V>> create(MembersInjector<StudyMaterialPresenter<V>> membersInjector,
                                                                                             Provider<AppComponent> dataManagerProvider,
                                                                                             Provider<SchedulerProvider> schedulerProvider,
                                                                                             Provider<CompositeDisposable> compositeDisposableProvider) {
        return new StudyMaterialPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }


    @Override
    public StudyMaterialPresenter<V> get() {
        // The presenter is fully constructed before member injection runs, and
        // MembersInjectors.injectMembers returns that same instance.
        return MembersInjectors.injectMembers(membersInjector,
                new StudyMaterialPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
