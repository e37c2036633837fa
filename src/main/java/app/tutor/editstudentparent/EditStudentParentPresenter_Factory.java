/*
 * Dagger factory that builds an EditStudentParentPresenter for any view type. get pulls an app
 * component, a scheduler provider and a composite disposable from their providers, passes them to
 * the constructor, then runs the members injector on the new presenter. Each get makes a fresh
 * presenter and reads every provider again, so any sharing comes from the providers' scoping.
 */
package app.tutor.editstudentparent;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditStudentParentPresenter_Factory<V extends EditStudentParentMvpView>
        implements Factory<EditStudentParentPresenter<V>> {
    public final MembersInjector<EditStudentParentPresenter<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public EditStudentParentPresenter_Factory(
            MembersInjector<EditStudentParentPresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public EditStudentParentPresenter<V> get() {
        EditStudentParentPresenter<V> presenter = new EditStudentParentPresenter<V>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        // Injection runs after construction, so injected members see the dependencies the
        // constructor already stored.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    /**
     * Only stores the four arguments; nothing is built until get is called.
     */
    public static <V extends EditStudentParentMvpView> Factory<EditStudentParentPresenter<V>> create(
            MembersInjector<EditStudentParentPresenter<V>> membersInjector,
            Provider<AppComponent> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new EditStudentParentPresenter_Factory<V>(
                membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
