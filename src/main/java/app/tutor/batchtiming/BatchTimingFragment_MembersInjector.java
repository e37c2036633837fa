/*
 * Sets the presenter field of a BatchTimingFragment from a Dagger provider. The field is written
 * directly, so it must be visible to this class and accept a
 * BatchTimingPresenter<BatchTimingView>.
 */
package app.tutor.batchtiming;

import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchTimingFragment_MembersInjector implements MembersInjector<BatchTimingFragment> {
  private final Provider<BatchTimingPresenter<BatchTimingView>> presenterProvider;

  public BatchTimingFragment_MembersInjector(
      Provider<BatchTimingPresenter<BatchTimingView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchTimingFragment instance) {
    // A null target fails fast with an explicit message, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BatchTimingFragment> create(
      Provider<BatchTimingPresenter<BatchTimingView>> presenterProvider) {
    return new BatchTimingFragment_MembersInjector(presenterProvider);
  }
}
