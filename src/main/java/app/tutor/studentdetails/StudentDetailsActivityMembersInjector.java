/*
 * Fills the presenter field of a StudentDetailsActivity from a Dagger Provider. Each injectMembers
 * call asks the provider again; whether that gives a fresh or a shared presenter depends on how
 * the provider is scoped. The static create method only wraps the constructor.
 */
package app.tutor.studentdetails;

import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentDetailsActivityMembersInjector implements MembersInjector<StudentDetailsActivity> {
  public final Provider<StudentDetailsPresenter<StudentDetailsView>> presenterProvider;

  public StudentDetailsActivityMembersInjector(
      Provider<StudentDetailsPresenter<StudentDetailsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentDetailsActivity> create(
      Provider<StudentDetailsPresenter<StudentDetailsView>> presenterProvider) {
    return new StudentDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentDetailsActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
