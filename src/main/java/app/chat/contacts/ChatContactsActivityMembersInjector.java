/*
 * Fills the presenter field of a chat contacts activity from a provider, so the activity gets its
 * presenter after it has been created rather than through its constructor.
 */
package app.chat.contacts;

import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatContactsActivityMembersInjector implements MembersInjector<ChatContactsActivity> {
  public final Provider<ChatContactsPresenter<ChatContactsView>> presenterProvider;

  public ChatContactsActivityMembersInjector(
      Provider<ChatContactsPresenter<ChatContactsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatContactsActivity> create(
      Provider<ChatContactsPresenter<ChatContactsView>> presenterProvider) {
    return new ChatContactsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatContactsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the binding decides whether this is a new or a shared
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
