package app.test.sections.ui;

import app.data.repository.AppComponent;
import com.edu.app.utils.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds a presenter from three providers, then runs member injection on it before returning it.
 */
public final class TestPerformancePresenterFactory<V extends TestPerformanceView> implements b_2<TestPerformancePresenterImpl<V>> {
  public final MembersInjector<TestPerformancePresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> disposableProvider;

  public TestPerformancePresenterFactory(MembersInjector<TestPerformancePresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> disposableProvider) {  
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public TestPerformancePresenterImpl<V> get() {    
    // Each get() builds a new presenter and pulls a fresh value from every provider.
    TestPerformancePresenterImpl<V> presenter = new TestPerformancePresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
    // Member injection runs after construction, so fields it sets are not yet available inside the
    // constructor.
    c_2.a(
    membersInjector, presenter);  
    return presenter;
  }

  public static <V extends TestPerformanceView> b_2<TestPerformancePresenterImpl<V>> create(MembersInjector<TestPerformancePresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> disposableProvider) {    
    return new TestPerformancePresenterFactory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
