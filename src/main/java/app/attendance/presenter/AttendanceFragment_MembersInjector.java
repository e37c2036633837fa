/*
 * Fills the presenter field of a StudentAttendanceFragment from a provider given at construction,
 * so the dependency injection graph can wire the fragment. Each injectMembers call asks the
 * provider again, so whether fragments share one presenter depends on that provider.
 */
package app.attendance.presenter;

import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceFragment_MembersInjector implements MembersInjector<StudentAttendanceFragment> {
  public final Provider<AttendanceMvpPresenter<AttendanceView>> presenterProvider;

  public AttendanceFragment_MembersInjector(
      Provider<AttendanceMvpPresenter<AttendanceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentAttendanceFragment> create(
      Provider<AttendanceMvpPresenter<AttendanceView>> presenterProvider) {
    return new AttendanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentAttendanceFragment instance) {
    // A null target is rejected before the provider is asked, so no presenter is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
