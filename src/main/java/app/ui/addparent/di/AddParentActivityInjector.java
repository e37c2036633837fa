/*
 * Dagger members injector for the activity that adds a parent from contacts. injectMembers sets
 * the activity's presenter field to whatever the contacts presenter provider returns, after
 * rejecting a null activity with NullPointerException.
 */
package app.ui.addparent.di;

import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;

import app.addstudents.contacts.AddContactsMvpView;
import app.addstudents.contacts.AddContactsPresenterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddParentActivityInjector implements MembersInjector<AddParentFromContactsActivity> {
  public final Provider<AddContactsPresenterContract<AddContactsMvpView>> presenterProvider;

  public AddParentActivityInjector(Provider<AddContactsPresenterContract<AddContactsMvpView>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static creator that wraps the given provider in a new injector; the provider is stored, not
   * called, until injectMembers runs.
   */
  public static MembersInjector<AddParentFromContactsActivity> create(Provider<AddContactsPresenterContract<AddContactsMvpView>> presenterProvider) {    
    return new AddParentActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddParentFromContactsActivity instance) {    
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");    
    }    instance.presenter = presenterProvider.get();  
  }
}
