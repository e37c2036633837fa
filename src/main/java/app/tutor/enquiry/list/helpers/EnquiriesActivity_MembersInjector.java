/*
 * Dagger members injector that sets the presenter field of an EnquiriesActivity from its provider
 * each time injectMembers runs. Any activity code that reads presenter must therefore run after
 * injection.
 */
package app.tutor.enquiry.list.helpers;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiriesActivity_MembersInjector implements MembersInjector<EnquiriesActivity> {
  public final Provider<EnquiriesPresenter<EnquiriesView>> presenterProvider;

  public EnquiriesActivity_MembersInjector(
      Provider<EnquiriesPresenter<EnquiriesView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnquiriesActivity> create(
      Provider<EnquiriesPresenter<EnquiriesView>> presenterProvider) {
    return new EnquiriesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnquiriesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call; whether the same presenter instance comes back
    // depends on that provider's scope, not on this class.
    instance.presenter = presenterProvider.get();
  }
}
