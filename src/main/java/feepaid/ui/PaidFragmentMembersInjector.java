/*
 * Dagger members injector that sets PaidFragment's presenter field on a fragment that already
 * exists. The Android framework creates fragments, not a constructor call from Dagger. create
 * wraps a presenter provider, and each injectMembers call asks that provider for an instance.
 */
package feepaid.ui;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaidFragmentMembersInjector implements MembersInjector<PaidFragment> {
  public final Provider<PaidPresenterContract<PaidViewContract>> presenterProvider;

  public PaidFragmentMembersInjector(
      Provider<PaidPresenterContract<PaidViewContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaidFragment> create(
      Provider<PaidPresenterContract<PaidViewContract>> presenterProvider) {
    return new PaidFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaidFragment instance) {
    // A null fragment fails at once with a descriptive message, before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call gets a new presenter or a shared one depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
