/*
 * Dagger members injector that fills an UnpaidFragment's presenter field from the supplied
 * provider. create wraps the provider, and injectMembers rejects a null fragment with
 * NullPointerException before assigning.
 */
package app.fee.unpaid.ui;

import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnpaidFragmentInjector implements MembersInjector<UnpaidFragment> {
  public final Provider<UnpaidContract<UnpaidView>> presenterProvider;

  public UnpaidFragmentInjector(Provider<UnpaidContract<UnpaidView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnpaidFragment> create(
      Provider<UnpaidContract<UnpaidView>> presenterProvider) {
    return new UnpaidFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnpaidFragment unpaidFragment) {
    if (unpaidFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a shared presenter depends on how the
    // provider is bound.
    unpaidFragment.presenter = presenterProvider.get();
  }
}
