/*
 * Dagger members injector that sets a PaymentsActivity's presenter field to an UnpaidPresenter
 * typed to UnpaidView. Any code that uses presenter must run after injectMembers.
 */
package feemanagement;

import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsActivity_MembersInjector implements MembersInjector<PaymentsActivity> {
  public final Provider<UnpaidPresenter<UnpaidView>> presenterProvider;

  public PaymentsActivity_MembersInjector(
      Provider<UnpaidPresenter<UnpaidView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentsActivity> create(
      Provider<UnpaidPresenter<UnpaidView>> presenterProvider) {
    return new PaymentsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; instance sharing depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
