/*
 * Sets the presenter field of an announcement preview screen from a Dagger provider. create builds
 * the injector, and injectMembers must run on a non-null screen before the screen uses its
 * presenter.
 */
package app.announcement.preview;

import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementPreviewActivity_MembersInjector
    implements MembersInjector<AnnouncementPreviewActivity> {
  public final Provider<AnnouncementPreviewPresenter<AnnouncementPreviewView>>
      presenterProvider;

  public AnnouncementPreviewActivity_MembersInjector(
      Provider<AnnouncementPreviewPresenter<AnnouncementPreviewView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AnnouncementPreviewActivity instance) {
    // A null target is rejected with a NullPointerException rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per call, so whether screens share a presenter depends on how the
    // provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AnnouncementPreviewActivity> create(
      Provider<AnnouncementPreviewPresenter<AnnouncementPreviewView>> presenterProvider) {
    return new AnnouncementPreviewActivity_MembersInjector(presenterProvider);
  }
}
