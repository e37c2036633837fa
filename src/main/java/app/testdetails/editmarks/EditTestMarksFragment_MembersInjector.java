/*
 * Sets the presenter field of an edit-marks fragment from a Dagger provider; create builds the
 * injector, and injectMembers must run on a non-null fragment before that field is read.
 */
package app.testdetails.editmarks;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTestMarksFragment_MembersInjector implements MembersInjector<EditTestMarksFragment> {
  public final Provider<TestDetailsMvpPresenter<TestDetailsMvpView>> presenterProvider;

  public EditTestMarksFragment_MembersInjector(
      Provider<TestDetailsMvpPresenter<TestDetailsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditTestMarksFragment> create(
      Provider<TestDetailsMvpPresenter<TestDetailsMvpView>> presenterProvider) {
    return new EditTestMarksFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditTestMarksFragment instance) {
    // A null fragment fails fast here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on every injection, so whether two fragments share one presenter
    // depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }
}
