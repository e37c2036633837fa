/*
 * Dagger members injector for AddStudentsActivity that fills its presenter field with a
 * StudentListPresenter from the provider, so this screen is driven by the student-list presenter.
 */
package app.addstudents.ui;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;

import app.tutor.batchstudents.StudentListPresenter;
import app.tutor.batchstudents.StudentListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStudentsActivity_MembersInjector implements MembersInjector<AddStudentsActivity> {
  public final Provider<StudentListPresenter<StudentListView>> presenterProvider;

  public AddStudentsActivity_MembersInjector(
      Provider<StudentListPresenter<StudentListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddStudentsActivity> create(
      Provider<StudentListPresenter<StudentListView>> presenterProvider) {
    return new AddStudentsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddStudentsActivity instance) {
    // A null target fails at once with NullPointerException instead of leaving the field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injection, so its scope decides whether screens share a
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
