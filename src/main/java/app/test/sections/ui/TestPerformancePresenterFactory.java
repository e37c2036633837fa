/*
 * Dagger factory for the presenter implementation. Each get() call pulls a data manager, a
 * scheduler provider and a composite disposable from their providers and passes them to the
 * constructor. It then runs the members injector on the new presenter before returning it. The
 * factory caches nothing, so every get() builds a new presenter.
 */
package app.test.sections.ui;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TestPerformancePresenterFactory<V extends TestPerformanceView> implements Factory<TestPerformancePresenterImpl<V>> {
  public final MembersInjector<TestPerformancePresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public TestPerformancePresenterFactory(MembersInjector<TestPerformancePresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {  
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public TestPerformancePresenterImpl<V> get() {    
    TestPerformancePresenterImpl<V> presenter = new TestPerformancePresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
    // Members are injected only after construction, so fields set by the injector are still unset
    // while the constructor runs.
    MembersInjectors.injectMembers(
    membersInjector, presenter);  
    return presenter;
  }

  /**
   * Static creator that keeps V generic; it only wraps the four arguments in a new factory.
   */
  public static <V extends TestPerformanceView> Factory<TestPerformancePresenterImpl<V>> create(MembersInjector<TestPerformancePresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {    
    return new TestPerformancePresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
