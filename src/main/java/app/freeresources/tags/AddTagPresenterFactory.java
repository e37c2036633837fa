/*
 * Creates a new AddTagPresenter on each get call. It pulls a data manager, a scheduler provider
 * and a composite disposable from their providers and constructs the presenter with them. It then
 * applies the members injector and returns the same instance. The static create method only wraps
 * the constructor, and V fixes the kind of view the presenter serves.
 */
package app.freeresources.tags;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddTagPresenterFactory<V extends AddTagMvpView> implements Factory<AddTagPresenter<V>> {
    public final MembersInjector<AddTagPresenter<V>> membersInjector;
    /**
     * Each provider is asked once per get call, so whether these objects are shared follows the
     * providers' own scoping.
     */
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public AddTagPresenterFactory(MembersInjector<AddTagPresenter<V>> membersInjector,
                                  Provider<AppComponent> dataManagerProvider,
                                  Provider<SchedulerProvider> schedulerProvider,
                                  Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends AddTagMvpView> Factory<AddTagPresenter<V>> create(MembersInjector<AddTagPresenter<V>> membersInjector,
                                                                               Provider<AppComponent> dataManagerProvider,
                                                                               Provider<SchedulerProvider> schedulerProvider,
                                                                               Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AddTagPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }


    @Override
    public AddTagPresenter<V> get() {
        // Construction comes first and member injection second, so the injector works on a
        // presenter whose constructor has already run.
        return MembersInjectors.injectMembers(membersInjector,
                new AddTagPresenter<>(dataManagerProvider.get(),
                        schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
