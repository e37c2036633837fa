/*
 * Fills the fragment's presenter field from a provider. create wraps the constructor, and
 * injectMembers throws if it is given a null fragment.
 */
package app.tutor.schedule.di;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchInfoFragment_MembersInjector
    implements MembersInjector<BatchInfoFragment> {
  public final Provider<BatchInfoPresenter<ScheduleView>> presenterProvider;

  public BatchInfoFragment_MembersInjector(
      Provider<BatchInfoPresenter<ScheduleView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on what
    // that provider returns.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BatchInfoFragment> create(
      Provider<BatchInfoPresenter<ScheduleView>> presenterProvider) {
    return new BatchInfoFragment_MembersInjector(presenterProvider);
  }
}
