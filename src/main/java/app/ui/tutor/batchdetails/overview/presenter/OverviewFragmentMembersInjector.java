/*
 * Sets the presenter field on an OverviewFragment from a Provider; create only wraps the provider,
 * and injectMembers rejects a null fragment with a NullPointerException before asking the provider
 * for a presenter.
 */
package app.ui.tutor.batchdetails.overview.presenter;

import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewFragmentMembersInjector implements MembersInjector<OverviewFragment> {
  public final Provider<OverviewPresenter<OverviewView>> presenterProvider;

  public OverviewFragmentMembersInjector(Provider<OverviewPresenter<OverviewView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverviewFragment> create(Provider<OverviewPresenter<OverviewView>> presenterProvider) {
    return new OverviewFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so injecting the same fragment twice can replace its
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
