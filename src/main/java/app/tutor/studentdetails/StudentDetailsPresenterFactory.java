package app.tutor.studentdetails;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds StudentDetailsPresenterImpl instances for Dagger. Each get call takes a data component, a
 * scheduler source and a CompositeDisposable from its providers and hands them to the presenter's
 * constructor. It then runs the members injector on the new presenter, so field injection follows
 * construction. The static create method only wraps the constructor, so the providers are wired
 * once and get can be called for every presenter needed.
 */
public final class StudentDetailsPresenterFactory<V extends StudentDetailsView> implements Factory<StudentDetailsPresenterImpl<V>> {
  public final MembersInjector<StudentDetailsPresenterImpl<V>> injector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public StudentDetailsPresenterFactory(MembersInjector<StudentDetailsPresenterImpl<V>> injector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.injector = injector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public StudentDetailsPresenterImpl<V> get() {
    // The providers are asked in argument order on each call; nothing is cached between calls, so
    // each get returns a new presenter object.
    StudentDetailsPresenterImpl<V> presenter = new StudentDetailsPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
    // Dagger's MembersInjectors helper applies the injector to the new instance before it is
    // returned.
    MembersInjectors.injectMembers(injector, presenter);
    return presenter;
  }

  public static <V extends StudentDetailsView> Factory<StudentDetailsPresenterImpl<V>> create(
      MembersInjector<StudentDetailsPresenterImpl<V>> injector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new StudentDetailsPresenterFactory<V>(injector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
