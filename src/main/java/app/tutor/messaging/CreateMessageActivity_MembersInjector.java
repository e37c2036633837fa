/*
 * Dagger members injector that sets the presenter field of a CreateMessageActivity. Each
 * injectMembers call asks the provider again for a presenter. A null activity is rejected with a
 * NullPointerException before any field is set.
 */
package app.tutor.messaging;

import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateMessageActivity_MembersInjector
    implements MembersInjector<CreateMessageActivity> {
  public final Provider<ComposeMessagePresenter<ComposeMessageView>> presenterProvider;

  public CreateMessageActivity_MembersInjector(
      Provider<ComposeMessagePresenter<ComposeMessageView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateMessageActivity> create(
      Provider<ComposeMessagePresenter<ComposeMessageView>> presenterProvider) {
    return new CreateMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is set directly, so it is only filled once injectMembers has run on this activity.
    instance.presenter = presenterProvider.get();
  }
}
