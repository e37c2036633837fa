/*
 * Builds StudentListPresenter instances for dagger. Its get method pulls a data manager, a
 * scheduler provider and a composite disposable from their providers and constructs the presenter.
 * It then passes the presenter to the members injector for field injection. The static create
 * method only wraps its four arguments in a new factory.
 */
package app.ui.batch.selectstudents.mvp;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudentListPresenterFactory<V extends StudentListView>
    implements Factory<StudentListPresenter<V>> {
  /**
   * Applied to each presenter after its constructor runs, so injected fields arrive once the
   * object exists.
   */
  public final MembersInjector<StudentListPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public StudentListPresenterFactory(
      MembersInjector<StudentListPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StudentListPresenter<V> get() {
    // The providers are read anew on each call; whether the resulting dependencies are shared
    // depends on their scoping.
    StudentListPresenter<V> presenter = new StudentListPresenter<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends StudentListView> Factory<StudentListPresenter<V>> create(
      MembersInjector<StudentListPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StudentListPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
