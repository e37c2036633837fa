/*
 * Dagger members injector that fills the activity's presenter field. Each injectMembers call takes
 * one presenter from the provider and assigns it, so the activity has to be injected before it
 * uses presenter.
 */
package app.drasavex;

import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrasaVexActivityInjector implements MembersInjector<DrasaVexActivity> {
  public final Provider<DrasaVexMvpPresenter<DrasaVexView>> presenterProvider;

  public DrasaVexActivityInjector(
      Provider<DrasaVexMvpPresenter<DrasaVexView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DrasaVexActivity instance) {
    // A null target fails at once with a clear message instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DrasaVexActivity> create(
      Provider<DrasaVexMvpPresenter<DrasaVexView>> presenterProvider) {
    return new DrasaVexActivityInjector(presenterProvider);
  }
}
