/*
 * Builds the announcement history presenter for Dagger: each get() pulls a data manager, scheduler
 * provider and disposable container from their providers, passes them to the constructor, then
 * runs the members injector on the new object. Because every get() makes a new presenter, a caller
 * that needs one shared instance has to scope or cache it.
 */
package app.tutor.announcements.history;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AnnouncementHistoryPresenter_Factory<V extends AnnouncementHistoryView> implements Factory<AnnouncementHistoryPresenter<V>> {
    public final MembersInjector<AnnouncementHistoryPresenter<V>> membersInjector;

    public final Provider<AppComponent> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public AnnouncementHistoryPresenter_Factory(MembersInjector<AnnouncementHistoryPresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Same as the constructor; the four arguments are stored as given.
     */
    public static <V extends AnnouncementHistoryView> Factory<AnnouncementHistoryPresenter<V>> create(MembersInjector<AnnouncementHistoryPresenter<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AnnouncementHistoryPresenter_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public AnnouncementHistoryPresenter<V> get() {
        // Constructor injection comes first, so the members injector only fills fields on a fully
        // built presenter.
        AnnouncementHistoryPresenter<V> presenter = new AnnouncementHistoryPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }
}
