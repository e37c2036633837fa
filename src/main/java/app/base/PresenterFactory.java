/*
 * Dagger factory for BasePresenter. It holds providers for the data layer, the schedulers and a
 * CompositeDisposable, and get() pulls one value from each to build a presenter. The static create
 * method is used in place of calling the constructor directly.
 */
package app.base;

import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class PresenterFactory<V extends MvpView> implements Factory<BasePresenter<V>> {
	public final Provider<AppComponent> dataManagerProvider;

	public final Provider<SchedulerProvider> schedulerProvider;

	public final Provider<CompositeDisposable> compositeDisposableProvider;

	public PresenterFactory(
			Provider<AppComponent> dataManagerProvider,
			Provider<SchedulerProvider> schedulerProvider,
			Provider<CompositeDisposable> compositeDisposableProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.schedulerProvider = schedulerProvider;
		this.compositeDisposableProvider = compositeDisposableProvider;
	}

	@Override
	public BasePresenter<V> get() {
		// Builds a new presenter on each call. Whether the three arguments are shared between
		// presenters depends on how the providers are scoped.
		return new BasePresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
	}

	public static <V extends MvpView> Factory<BasePresenter<V>> create(
			Provider<AppComponent> dataManagerProvider,
			Provider<SchedulerProvider> schedulerProvider,
			Provider<CompositeDisposable> compositeDisposableProvider) {
		// The type parameter fixes which MvpView type the produced presenters are typed for.
		return new PresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
	}
}
