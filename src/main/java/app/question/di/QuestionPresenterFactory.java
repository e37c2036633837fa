/*
 * Dagger factory for the question presenter. Each get() first calls the presenter's constructor
 * with fresh values from the data source, scheduler and disposable providers, then runs the
 * members injector over the result, so injected fields or methods are filled in after
 * construction. No instance is kept between calls, and the type parameter V only narrows the
 * declared type.
 */
package app.question.di;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class QuestionPresenterFactory<V extends QuestionView> implements Factory<QuestionPresenterImpl<V>> {
    public final MembersInjector<QuestionPresenterImpl<V>> membersInjector;
    /**
     * Yields the AppComponent that is passed as the presenter's first constructor argument.
     */
    public final Provider<AppComponent> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public QuestionPresenterFactory(MembersInjector<QuestionPresenterImpl<V>> membersInjector,
                                          Provider<AppComponent> dataManagerProvider,
                                          Provider<SchedulerProvider> schedulerProvider,
                                          Provider<CompositeDisposable> compositeDisposableProvider) {
        this.membersInjector = membersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same four arguments in the same order and
     * inferring the view type from them.
     */
    public static <V extends QuestionView> Factory<QuestionPresenterImpl<V>> create(MembersInjector<QuestionPresenterImpl<V>> membersInjector,
                                                                                                             Provider<AppComponent> dataManagerProvider,
                                                                                                             Provider<SchedulerProvider> schedulerProvider,
                                                                                                             Provider<CompositeDisposable> compositeDisposableProvider) {
        return new QuestionPresenterFactory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public QuestionPresenterImpl<V> get() {
        // The three providers are read in constructor-argument order on each call, so every
        // presenter gets whatever they return at that moment.
        return MembersInjectors.injectMembers(membersInjector, new QuestionPresenterImpl<V>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }
}
