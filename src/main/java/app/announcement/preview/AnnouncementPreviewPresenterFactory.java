package app.announcement.preview;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import f.a.b_2;
import f.a.c_2;

import j.c.b.a_2;

import javax.inject.Provider;

/**
 * Builds the presenter from its three providers, then runs member injection on it.
 */
public final class AnnouncementPreviewPresenterFactory<V extends AnnouncementPreviewView>
    implements b_2<AnnouncementPreviewPresenterImpl<V>> {
  public final MembersInjector<AnnouncementPreviewPresenterImpl<V>>
      membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public AnnouncementPreviewPresenterFactory(
      MembersInjector<AnnouncementPreviewPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AnnouncementPreviewPresenterImpl<V> get() {
    // A new presenter is made on every get() call.
    AnnouncementPreviewPresenterImpl<V> presenter =
        new AnnouncementPreviewPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Members are injected after construction, so constructor work cannot depend on injected
    // fields.
    c_2.a(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point, same as the constructor.
   */
  public static <V extends AnnouncementPreviewView>
      b_2<AnnouncementPreviewPresenterImpl<V>> create(
          MembersInjector<AnnouncementPreviewPresenterImpl<V>> membersInjector,
          Provider<AppComponent> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<a_2> compositeDisposableProvider) {
    return new AnnouncementPreviewPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
