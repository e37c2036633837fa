/*
 * Fills the presenter field of a CyvoZoFragment from a Provider, so the fragment gets its
 * presenter after it is constructed rather than through its constructor. create and the
 * constructor only store the provider, and each injectMembers call asks it for one value.
 */
package app.cyvozo;

import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CyvoZoFragment_MembersInjector implements MembersInjector<CyvoZoFragment> {
  private final Provider<CyvoZoPresenter<CyvoZoView>> presenterProvider;

  public CyvoZoFragment_MembersInjector(
      Provider<CyvoZoPresenter<CyvoZoView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CyvoZoFragment> create(
      Provider<CyvoZoPresenter<CyvoZoView>> presenterProvider) {
    return new CyvoZoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CyvoZoFragment instance) {
    // A null target fails at once, before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
