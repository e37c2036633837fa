/*
 * Builds ChatsListPresenter instances for dependency injection. Each get() call takes a data
 * manager, a scheduler provider and a composite disposable from their providers and constructs a
 * new presenter with them. It then passes that presenter through the members injector, so any
 * injected fields are filled in before the presenter is returned. create is the static entry point
 * that wraps the four providers in a factory. The type parameter V only carries the view type
 * through to the presenter.
 */
package app.tutor.chatslist;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatsListPresenter_Factory<V extends ChatsListMvpView> implements Factory<ChatsListPresenter<V>> {
    public final MembersInjector<ChatsListPresenter<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> disposableProvider;

    public ChatsListPresenter_Factory(MembersInjector<ChatsListPresenter<V>> membersInjector,
                                      Provider<AppComponent> dataManagerProvider,
                                      Provider<SchedulerProvider> schedulerProvider,
                                      Provider<CompositeDisposable> disposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public ChatsListPresenter<V> get() {
        // Nothing is cached here, so each call returns a separate presenter with its own offset,
        // hasMore and loading state.
        return MembersInjectors.injectMembers(membersInjector, new ChatsListPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
    }

    public static <V extends ChatsListMvpView> Factory<ChatsListPresenter<V>> create(MembersInjector<ChatsListPresenter<V>> membersInjector,
                                                            Provider<AppComponent> dataManagerProvider,
                                                            Provider<SchedulerProvider> schedulerProvider,
                                                            Provider<CompositeDisposable> disposableProvider) {
        return new ChatsListPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
    }
}
