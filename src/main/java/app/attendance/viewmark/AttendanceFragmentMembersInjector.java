/*
 * Dagger members injector that fills the presenter field of an attendance fragment, asking its
 * provider for a presenter on each injectMembers call.
 */
package app.attendance.viewmark;

import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceFragmentMembersInjector implements MembersInjector<AttendanceFragment> {
  public final Provider<AttendancePresenter<AttendanceView>> presenterProvider;

  public AttendanceFragmentMembersInjector(
      Provider<AttendancePresenter<AttendanceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AttendanceFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AttendanceFragment> create(
      Provider<AttendancePresenter<AttendanceView>> presenterProvider) {
    return new AttendanceFragmentMembersInjector(presenterProvider);
  }
}
