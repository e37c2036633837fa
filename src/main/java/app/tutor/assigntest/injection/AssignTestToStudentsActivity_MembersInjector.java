/*
 * Dagger members injector that fills AssignTestToStudentsActivity's presenter field from a
 * provider. It works on an activity that has already been constructed and never creates one
 * itself.
 */
package app.tutor.assigntest.injection;

import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignTestToStudentsActivity_MembersInjector implements MembersInjector<AssignTestToStudentsActivity> {
  public final Provider<StudentListPresenter<StudentListView>> presenterProvider;

  public AssignTestToStudentsActivity_MembersInjector(
      Provider<StudentListPresenter<StudentListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssignTestToStudentsActivity> create(
      Provider<StudentListPresenter<StudentListView>> presenterProvider) {
    return new AssignTestToStudentsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssignTestToStudentsActivity instance) {
    // A null instance is rejected at once with a NullPointerException that has a clear message,
    // rather than failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
