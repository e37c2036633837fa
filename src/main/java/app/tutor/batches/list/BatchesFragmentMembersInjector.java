/*
 * Sets the presenter field of a BatchesFragment from a presenter provider, taking one value from
 * the provider per injectMembers call. create only wraps the constructor.
 */
package app.tutor.batches.list;

import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchesFragmentMembersInjector implements MembersInjector<BatchesFragment> {
  public final Provider<BatchListPresenter<BatchListView>> presenterProvider;

  public BatchesFragmentMembersInjector(Provider<BatchListPresenter<BatchListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatchesFragment> create(Provider<BatchListPresenter<BatchListView>> presenterProvider) {
    return new BatchesFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatchesFragment instance) {
    // A null fragment is rejected before the provider is asked, so no presenter is obtained for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment gets whatever the provider returns; it is a new presenter only if the provider
    // is unscoped.
    instance.presenter = presenterProvider.get();
  }
}
