/*
 * Dagger factory that builds a StudentListPresenterImpl for the assign-test screen. Each get()
 * pulls a data manager, a scheduler provider and a composite disposable from their providers and
 * passes them to the constructor. It then runs the members injector on the new object before
 * returning it. Nothing is cached, so every call yields a fresh presenter built from whatever
 * instances the providers hand out.
 */
package app.tutor.assigntest.injection;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AssignTestPresenter_Factory<V extends StudentListView> implements Factory<StudentListPresenterImpl<V>> {
  public final MembersInjector<StudentListPresenterImpl<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public AssignTestPresenter_Factory(MembersInjector<StudentListPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StudentListPresenterImpl<V> get() {
    StudentListPresenterImpl<V> presenter = new StudentListPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    // Member injection has to follow construction because it fills fields on an existing instance;
    // returning before this step would leave the injected members unset.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point for the generated component; it does the same as calling the constructor
   * with the same four arguments.
   */
  public static <V extends StudentListView> Factory<StudentListPresenterImpl<V>> create(MembersInjector<StudentListPresenterImpl<V>> membersInjector, Provider<AppComponent> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AssignTestPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
