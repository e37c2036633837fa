/*
 * Dagger members injector that fills an EnquiryFilterActivity's presenter field with an
 * EnquiryFilterPresenter typed to EnquiryListView. Activity code that uses presenter has to run
 * after injectMembers.
 */
package enquiry.filter;

import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiryFilterActivity_MembersInjector implements
    MembersInjector<EnquiryFilterActivity> {
  public final Provider<EnquiryFilterPresenter<EnquiryListView>> presenterProvider;

  public EnquiryFilterActivity_MembersInjector(
      Provider<EnquiryFilterPresenter<EnquiryListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnquiryFilterActivity> create(
      Provider<EnquiryFilterPresenter<EnquiryListView>> presenterProvider) {
    return new EnquiryFilterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnquiryFilterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew; whether instances are shared between activities
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
