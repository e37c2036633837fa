/*
 * Injects SelectRecipientActivity by assigning its presenter field from a provider of
 * RecipientPresenter over ChatUsersView. The constructor and create() only store that provider; no
 * work happens until injectMembers runs.
 */
package app.chat.recipient;

import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRecipientActivityInjector
    implements MembersInjector<SelectRecipientActivity> {
  public final Provider<RecipientPresenter<ChatUsersView>> presenterProvider;

  public SelectRecipientActivityInjector(
      Provider<RecipientPresenter<ChatUsersView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectRecipientActivity> create(
      Provider<RecipientPresenter<ChatUsersView>> presenterProvider) {
    return new SelectRecipientActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectRecipientActivity instance) {
    // Passing null throws NullPointerException with a fixed message instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.presenter = presenterProvider.get();
  }
}
