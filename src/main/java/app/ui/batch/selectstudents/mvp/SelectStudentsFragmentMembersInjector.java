/*
 * Sets the student selection fragment's presenter field from a provider, so the fragment must be
 * injected before it calls its presenter.
 */
package app.ui.batch.selectstudents.mvp;

import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectStudentsFragmentMembersInjector
    implements MembersInjector<SelectStudentsFragment> {
  public final Provider<StudentListPresenterContract<StudentListView>> studentPresenterProvider;

  public SelectStudentsFragmentMembersInjector(
      Provider<StudentListPresenterContract<StudentListView>> studentPresenterProvider) {
    this.studentPresenterProvider = studentPresenterProvider;
  }

  public static MembersInjector<SelectStudentsFragment> create(
      Provider<StudentListPresenterContract<StudentListView>> studentPresenterProvider) {
    return new SelectStudentsFragmentMembersInjector(studentPresenterProvider);
  }

  @Override
  public void injectMembers(SelectStudentsFragment instance) {
    // A null fragment is rejected with an explicit message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether each injection gets a new or a shared presenter.
    instance.presenter = studentPresenterProvider.get();
  }
}
