/*
 * Fills in the presenter of a create-event screen after the screen object exists. The provider
 * given at construction is asked for a presenter each time injectMembers runs, and the result is
 * assigned straight to the screen's presenter field.
 */
package app.tutor.createevent.di;

import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEventActivity_MembersInjector implements MembersInjector<CreateEventActivity> {
  public final Provider<CreateEventMvpPresenter<CreateEventMvpView>> presenterProvider;

  public CreateEventActivity_MembersInjector(
      Provider<CreateEventMvpPresenter<CreateEventMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateEventActivity> create(
      Provider<CreateEventMvpPresenter<CreateEventMvpView>> presenterProvider) {
    return new CreateEventActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateEventActivity instance) {
    // A null target is rejected with an exception before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
