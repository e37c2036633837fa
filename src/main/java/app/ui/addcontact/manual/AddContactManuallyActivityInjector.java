/*
 * Dagger members injector that fills the presenter field of the manual add-contact activity. The
 * create method wraps a presenter provider. Each call to injectMembers asks that provider for a
 * presenter and writes it into the given activity, so the activity must be built before injection
 * and injected before its presenter is used.
 */
package app.ui.addcontact.manual;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;

import app.addstudents.contacts.AddContactsMvpView;
import app.addstudents.contacts.AddContactsPresenterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactManuallyActivityInjector implements MembersInjector<AddContactManuallyActivity> {
  public final Provider<AddContactsPresenterContract<AddContactsMvpView>> presenterProvider;

  public AddContactManuallyActivityInjector(
      Provider<AddContactsPresenterContract<AddContactsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddContactManuallyActivity> create(
      Provider<AddContactsPresenterContract<AddContactsMvpView>> presenterProvider) {
    return new AddContactManuallyActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddContactManuallyActivity instance) {
    // A null target fails here with a clear message instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
