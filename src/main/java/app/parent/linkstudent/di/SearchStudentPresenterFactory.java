/*
 * Dagger factory for SearchStudentPresenter. Each get() builds a new presenter with the
 * AppComponent, SchedulerProvider and CompositeDisposable its providers give, then runs the
 * members injector on it, so any injected fields are set only after the constructor returns. The
 * static create() only wraps the constructor.
 */
package app.parent.linkstudent.di;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchStudentPresenterFactory<V extends SearchStudentView> implements Factory<SearchStudentPresenter<V>> {
    public final MembersInjector<SearchStudentPresenter<V>> injector;
    /**
     * Supplies the AppComponent that the presenter's constructor receives first.
     */
    public final Provider<AppComponent> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public SearchStudentPresenterFactory(MembersInjector<SearchStudentPresenter<V>> injector, Provider<AppComponent> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.injector = injector;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends SearchStudentView> Factory<SearchStudentPresenter<V>> create(MembersInjector<SearchStudentPresenter<V>> injector, Provider<AppComponent> apiServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SearchStudentPresenterFactory<>(injector, apiServiceProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public SearchStudentPresenter<V> get() {
        // Every get() asks each provider once and returns a new presenter. Whether presenters
        // share a CompositeDisposable depends on how that provider is bound.
        return MembersInjectors.injectMembers(
                injector, new SearchStudentPresenter<V>(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

}
