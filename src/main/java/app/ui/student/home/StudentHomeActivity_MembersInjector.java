/*
 * Injects the home presenter into the student home activity. A null activity raises a
 * NullPointerException; otherwise the presenter field receives the provider's result, typed as a
 * presenter of HomeMvpView. The static create method builds the injector from a provider.
 */
package app.ui.student.home;

import app.home.presenter.HomeMvpView;
import app.home.presenter.HomeMvpPresenter;

import co.valmera.app.ui.student.home.StudentHomeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentHomeActivity_MembersInjector implements MembersInjector<StudentHomeActivity> {
  public final Provider<HomeMvpPresenter<HomeMvpView>> presenterProvider;

  public StudentHomeActivity_MembersInjector(Provider<HomeMvpPresenter<HomeMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StudentHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<StudentHomeActivity> create(
      Provider<HomeMvpPresenter<HomeMvpView>> presenterProvider){
    return new StudentHomeActivity_MembersInjector(presenterProvider);
  }
}
