/*
 * Fills the activity's presenter field from a provider. create wraps the constructor, and
 * injectMembers throws if it is given a null activity.
 */
package tutor.createbatch;

import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBatchActivity_MembersInjector implements MembersInjector<CreateBatchActivity> {
  public final Provider<CreateBatchPresenter<CreateBatchMvpView>> mPresenterProvider;

  public CreateBatchActivity_MembersInjector(
      Provider<CreateBatchPresenter<CreateBatchMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateBatchActivity> create(
      Provider<CreateBatchPresenter<CreateBatchMvpView>> mPresenterProvider) {
    return new CreateBatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateBatchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on what
    // that provider returns.
    instance.presenter = mPresenterProvider.get();
  }
}
