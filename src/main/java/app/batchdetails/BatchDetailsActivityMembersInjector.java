/*
 * Dagger members injector that sets the presenter field of a batch details activity, taking a
 * value from its provider on each injectMembers call.
 */
package app.batchdetails;

import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchDetailsActivityMembersInjector implements MembersInjector<BatchDetailsActivity> {
  public final Provider<BatchDetailsPresenter<BatchDetailsView>> presenterProvider;

  public BatchDetailsActivityMembersInjector(
      Provider<BatchDetailsPresenter<BatchDetailsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchDetailsActivity instance) {
    // A null activity is rejected with NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static creator that wraps the given provider in a new injector.
   */
  public static MembersInjector<BatchDetailsActivity> create(
      Provider<BatchDetailsPresenter<BatchDetailsView>> presenterProvider) {
    return new BatchDetailsActivityMembersInjector(presenterProvider);
  }
}
