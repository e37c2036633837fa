/*
 * Fills in the presenter of a dashboard fragment after the fragment exists. The provider given at
 * construction is asked for a presenter each time injectMembers runs, and the result is assigned
 * straight to the fragment's presenter field.
 */
package app.tutor.dashboard.di;

import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  public final Provider<DashboardMvpPresenter<DashboardMvpView>> presenterProvider;

  public DashboardFragment_MembersInjector(
      Provider<DashboardMvpPresenter<DashboardMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardMvpPresenter<DashboardMvpView>> presenterProvider) {
    return new DashboardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // A null target is rejected with an exception before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
