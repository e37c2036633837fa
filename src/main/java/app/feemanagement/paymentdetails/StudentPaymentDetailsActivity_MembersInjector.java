/*
 * Gives a StudentPaymentDetailsActivity its presenter for Dagger: injectMembers asks the held
 * provider for a PaymentDetailsPresenter and assigns it to the activity's presenter field, and
 * create wraps a provider in a new injector.
 */
package app.feemanagement.paymentdetails;

import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentPaymentDetailsActivity_MembersInjector implements MembersInjector<StudentPaymentDetailsActivity> {
  public final Provider<PaymentDetailsPresenter<StudentPaymentDetailsView>> presenterProvider;

  public StudentPaymentDetailsActivity_MembersInjector(
      Provider<PaymentDetailsPresenter<StudentPaymentDetailsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentPaymentDetailsActivity> create(
      Provider<PaymentDetailsPresenter<StudentPaymentDetailsView>> presenterProvider) {
    return new StudentPaymentDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentPaymentDetailsActivity instance) {
    // A null activity fails at once with a NullPointerException, before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether two activities share one presenter
    // depends on how that provider was bound.
    instance.presenter = presenterProvider.get();
  }
}
