/*
 * Dagger factory that builds a homework detail presenter on each get(). It first calls the
 * presenter's constructor with the three values its providers return. It then runs the members
 * injector over the new object, so any injected fields or methods are filled in only after
 * construction. The type parameter V only narrows the declared presenter type and plays no part at
 * run time.
 */
package app.homeworkdetail.di;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeworkDetailPresenterFactory<V extends HomeworkDetailView> implements Factory<HomeworkDetailPresenterImpl<V>> {
    public final MembersInjector<HomeworkDetailPresenterImpl<V>> membersInjector;
    /**
     * Supplies the AppComponent that is passed as the presenter's first constructor argument.
     */
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public HomeworkDetailPresenterFactory(MembersInjector<HomeworkDetailPresenterImpl<V>> membersInjector,
                                          Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same four arguments in the same order.
     */
    public static <V extends HomeworkDetailView> Factory<HomeworkDetailPresenterImpl<V>> create(MembersInjector<HomeworkDetailPresenterImpl<V>> membersInjector,
                                                                                                Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new HomeworkDetailPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Returns a new presenter on every call; this class caches nothing, so two calls give two
     * presenters.
     */
    @Override
    public HomeworkDetailPresenterImpl<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new HomeworkDetailPresenterImpl<V>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
