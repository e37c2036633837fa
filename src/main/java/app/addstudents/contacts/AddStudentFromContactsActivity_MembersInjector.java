/*
 * Fills the presenter field of the add-from-contacts activity from a Dagger provider, typed as the
 * contract interface for AddContactsMvpView.
 */
package app.addstudents.contacts;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddStudentFromContactsActivity_MembersInjector implements MembersInjector<AddStudentFromContactsActivity> {
  public final Provider<AddContactsPresenterContract<AddContactsMvpView>> presenterProvider;

  public AddStudentFromContactsActivity_MembersInjector(
      Provider<AddContactsPresenterContract<AddContactsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddStudentFromContactsActivity> create(
      Provider<AddContactsPresenterContract<AddContactsMvpView>> presenterProvider) {
    return new AddStudentFromContactsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddStudentFromContactsActivity instance) {
    // A null target fails at once with NullPointerException instead of leaving the field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injection, so its scope decides whether activities share a
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
