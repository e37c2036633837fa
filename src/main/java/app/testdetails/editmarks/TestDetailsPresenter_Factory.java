package app.testdetails.editmarks;

import app.data.repository.AppComponent;
import app.deeplink2.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds the presenter from its three providers, then runs member injection on it.
 */
public final class TestDetailsPresenter_Factory<V extends TestDetailsMvpView> implements
    b_2<TestDetailsPresenter<V>> {
  public final MembersInjector<TestDetailsPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> errorHandlerProvider;

  public TestDetailsPresenter_Factory(
      MembersInjector<TestDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Each call builds a new presenter, so scoping must come from how this factory is bound.
   */
  @Override
  public TestDetailsPresenter<V> get() {
    TestDetailsPresenter<V> presenter =
        new TestDetailsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            errorHandlerProvider.get());
    // Member injection runs after the constructor, so injected members are not set while the
    // constructor runs.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point; takes the same four arguments as the constructor, in the same order.
   */
  public static <V extends TestDetailsMvpView> b_2<TestDetailsPresenter<V>> create(
      MembersInjector<TestDetailsPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> errorHandlerProvider) {
    return new TestDetailsPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, errorHandlerProvider);
  }
}
