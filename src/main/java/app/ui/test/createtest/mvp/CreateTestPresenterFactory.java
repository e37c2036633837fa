package app.ui.test.createtest.mvp;

import app.data.repository.AppComponent;
import app.android.core.utils.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds a CreateTestPresenter from three providers and then injects its members.
 */
public final class CreateTestPresenterFactory<V extends CreateTestView>
    implements b_2<CreateTestPresenter<V>> {
  public final MembersInjector<CreateTestPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public CreateTestPresenterFactory(
      MembersInjector<CreateTestPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateTestPresenter<V> get() {
    // Each call makes a new presenter from fresh provider values.
    CreateTestPresenter<V> presenter = new CreateTestPresenter<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
    // Injection runs after construction, so the constructor cannot use injected members.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends CreateTestView> b_2<CreateTestPresenter<V>> create(
      MembersInjector<CreateTestPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    return new CreateTestPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
