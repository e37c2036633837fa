/*
 * Injects the dashboard fragment's presenter. injectMembers throws a NullPointerException for a
 * null fragment; otherwise it assigns the provider's current presenter to the fragment's presenter
 * field. The static create method wraps the constructor for callers that hold only a provider.
 */
package app.ui.student.dashboard;

import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentDashboardFragment_MembersInjector implements MembersInjector<StudentDashboardFragment> {
  public final Provider<StudentDashboardPresenter<StudentDashboardView>> presenterProvider;

  public StudentDashboardFragment_MembersInjector(Provider<StudentDashboardPresenter<StudentDashboardView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StudentDashboardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignment happens on an existing fragment, so the presenter is not yet set while the
    // fragment's constructor runs.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<StudentDashboardFragment> create(
      Provider<StudentDashboardPresenter<StudentDashboardView>> presenterProvider){
    return new StudentDashboardFragment_MembersInjector(presenterProvider);
  }
}
