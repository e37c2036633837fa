package app.base;

import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Creates a new BasePresenter on every get(), resolving each of the three dependencies from its
 * provider at that time.
 */
public final class PresenterFactory<V extends MvpView> implements Factory<BasePresenter<V>> {
	public final Provider<AppComponent> appProvider;

	public final Provider<SchedulerProvider> dataProvider;

	public final Provider<CompositeDisposable> userProvider;

	public PresenterFactory(
			Provider<AppComponent> appProvider,
			Provider<SchedulerProvider> dataProvider,
			Provider<CompositeDisposable> userProvider) {
		this.appProvider = appProvider;
		this.dataProvider = dataProvider;
		this.userProvider = userProvider;
	}

	@Override
	public BasePresenter<V> get() {
		return new BasePresenter<>(appProvider.get(), dataProvider.get(), userProvider.get());
	}

	public static <V extends MvpView> Factory<BasePresenter<V>> create(
			Provider<AppComponent> appProvider,
			Provider<SchedulerProvider> dataProvider,
			Provider<CompositeDisposable> userProvider) {
		return new PresenterFactory<V>(appProvider, dataProvider, userProvider);
	}
}
