/*
 * Dagger members injector for the batch tests fragment. It pulls a presenter from the wrapped
 * provider on each injectMembers call and assigns it to the fragment's presenter field, which the
 * listeners in this package then read.
 */
package app.ui.batchtests;

import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchDetailsTestsFragmentInjector implements MembersInjector<BatchDetailsTestsFragment> {
  public final Provider<BatchTestsPresenter<BatchTestsView>> presenterProvider;

  public BatchDetailsTestsFragmentInjector(
      Provider<BatchTestsPresenter<BatchTestsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatchDetailsTestsFragment> create(
      Provider<BatchTestsPresenter<BatchTestsView>> presenterProvider) {
    return new BatchDetailsTestsFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatchDetailsTestsFragment instance) {
    // A null fragment is rejected up front, so nothing is requested from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
