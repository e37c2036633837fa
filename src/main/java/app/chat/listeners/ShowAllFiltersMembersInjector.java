/*
 * Dagger members injector for ShowAllFiltersActivity. create wraps a provider of the recipient
 * presenter, and injectMembers sets the activity's presenter field from provider.get() on each
 * call. A null activity is rejected with a NullPointerException.
 */
package app.chat.listeners;

import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;

import app.chat.recipient.ChatUsersView;
import app.chat.recipient.RecipientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowAllFiltersMembersInjector implements MembersInjector<ShowAllFiltersActivity> {
  public final Provider<RecipientPresenter<ChatUsersView>> presenterProvider;

  public ShowAllFiltersMembersInjector(Provider<RecipientPresenter<ChatUsersView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShowAllFiltersActivity> create(Provider<RecipientPresenter<ChatUsersView>> presenterProvider) {
    return new ShowAllFiltersMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShowAllFiltersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
