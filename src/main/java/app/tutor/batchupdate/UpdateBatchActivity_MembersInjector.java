/*
 * Sets the presenter field of an UpdateBatchActivity from a Dagger provider, asking the provider
 * once per injectMembers call.
 */
package app.tutor.batchupdate;

import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateBatchActivity_MembersInjector implements MembersInjector<UpdateBatchActivity> {
  private final Provider<UpdateBatchPresenter<UpdateBatchView>> presenterProvider;

  public UpdateBatchActivity_MembersInjector(
      Provider<UpdateBatchPresenter<UpdateBatchView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpdateBatchActivity instance) {
    // A null target is rejected with an explicit message before the provider is consulted, so no
    // presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Only wraps the provider.
   */
  public static MembersInjector<UpdateBatchActivity> create(
      Provider<UpdateBatchPresenter<UpdateBatchView>> presenterProvider) {
    return new UpdateBatchActivity_MembersInjector(presenterProvider);
  }
}
