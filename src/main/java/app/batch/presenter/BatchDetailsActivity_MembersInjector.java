/*
 * Fills the presenter field of a StudentBatchDetailsActivity from a provider given at
 * construction, so the dependency injection graph can wire the activity. Each injectMembers call
 * asks the provider again, so whether activities share one presenter depends on that provider.
 */
package app.batch.presenter;

import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchDetailsActivity_MembersInjector implements MembersInjector<StudentBatchDetailsActivity> {
  public final Provider<BatchDetailsContract<BatchDetailsView>> presenterProvider;

  public BatchDetailsActivity_MembersInjector(
      Provider<BatchDetailsContract<BatchDetailsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentBatchDetailsActivity> create(
      Provider<BatchDetailsContract<BatchDetailsView>> presenterProvider) {
    return new BatchDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentBatchDetailsActivity instance) {
    // A null target is rejected before the provider is asked, so no presenter is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
