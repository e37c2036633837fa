/*
 * Sets the presenter field of an AllBatchesActivity from a presenter provider, taking a new value
 * from the provider on each injectMembers call. The static create method only wraps the
 * constructor, so both give the same kind of injector.
 */
package app.tutor.allbatches;

import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllBatchesActivityMembersInjector implements MembersInjector<AllBatchesActivity> {
  public final Provider<AllBatchesPresenter<AllBatchesView>> presenterProvider;

  public AllBatchesActivityMembersInjector(
      Provider<AllBatchesPresenter<AllBatchesView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllBatchesActivity> create(
      Provider<AllBatchesPresenter<AllBatchesView>> presenterProvider) {
    return new AllBatchesActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllBatchesActivity instance) {
    // A null activity is rejected before the provider is asked, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
