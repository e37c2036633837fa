/*
 * Sets the conversation info activity's presenter field from a provider after the activity is
 * created. A null target is rejected with NullPointerException before the provider is touched.
 */
package app.chat.conversationinfo;

import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationInfoActivityMembersInjector implements MembersInjector<ConversationInfoActivity> {
  public final Provider<ConversationInfoPresenter<ConversationInfoView>> presenterProvider;

  public ConversationInfoActivityMembersInjector(
      Provider<ConversationInfoPresenter<ConversationInfoView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConversationInfoActivity> create(
      Provider<ConversationInfoPresenter<ConversationInfoView>> presenterProvider) {
    return new ConversationInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConversationInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the binding decides whether this gives a new or a
    // shared presenter.
    instance.presenter = presenterProvider.get();
  }
}
