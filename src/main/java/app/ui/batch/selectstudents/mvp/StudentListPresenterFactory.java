package app.ui.batch.selectstudents.mvp;

import app.data.repository.AppComponent;
import app.android.core.utils.rx.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds a StudentListPresenter from three providers and runs member injection after construction.
 */
public final class StudentListPresenterFactory<V extends StudentListView>
    implements b_2<StudentListPresenter<V>> {
  public final MembersInjector<StudentListPresenter<V>> membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public StudentListPresenterFactory(
      MembersInjector<StudentListPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StudentListPresenter<V> get() {
    // Every get() makes a separate presenter instance.
    StudentListPresenter<V> presenter = new StudentListPresenter<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
    // Member injection must follow construction so injected members are set on the finished
    // object.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  public static <V extends StudentListView> b_2<StudentListPresenter<V>> create(
      MembersInjector<StudentListPresenter<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    return new StudentListPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
