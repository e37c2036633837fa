/*
 * Dagger factory that builds a new announcement preview presenter on each get. It takes the data
 * component, scheduler provider and composite disposable from their providers, passes them to the
 * constructor, then runs the members injector on the result. The static create method only wraps
 * its four arguments in a new factory.
 */
package app.announcement.preview;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AnnouncementPreviewPresenterFactory<V extends AnnouncementPreviewView>
    implements Factory<AnnouncementPreviewPresenterImpl<V>> {
  /**
   * Applied after construction, so any injected fields are set on a fully constructed presenter.
   */
  public final MembersInjector<AnnouncementPreviewPresenterImpl<V>>
      membersInjector;

  public final Provider<AppComponent> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public AnnouncementPreviewPresenterFactory(
      MembersInjector<AnnouncementPreviewPresenterImpl<V>> membersInjector,
      Provider<AppComponent> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AnnouncementPreviewPresenterImpl<V> get() {
    // Each provider is asked once per get call, in constructor-argument order, left to right.
    AnnouncementPreviewPresenterImpl<V> presenter =
        new AnnouncementPreviewPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get());
    // Member injection happens before the presenter is returned, so callers never receive it with
    // uninjected fields.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static <V extends AnnouncementPreviewView>
      Factory<AnnouncementPreviewPresenterImpl<V>> create(
          MembersInjector<AnnouncementPreviewPresenterImpl<V>> membersInjector,
          Provider<AppComponent> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AnnouncementPreviewPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
