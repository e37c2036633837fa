/*
 * Injects the details screen's presenter field from a Dagger provider; create wraps the provider,
 * and injectMembers assigns a value from it to the given activity.
 */
package app.enquiry.details.mvp;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class
EnquiryDetailsActivity_MembersInjector implements MembersInjector<EnquiryDetailsActivity> {
  public final Provider<EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView >> presenterProvider;

  public EnquiryDetailsActivity_MembersInjector(
      Provider<EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView >> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnquiryDetailsActivity> create(
      Provider<EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView >> presenterProvider) {
    return new
    EnquiryDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnquiryDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share one presenter depends on
    // how the provider is scoped; a null activity is rejected before this.
    instance.presenter = presenterProvider.get();
  }
}
