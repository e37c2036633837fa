/*
 * Sets CreateGroupActivity's presenter field to whatever the stored provider supplies, typed as
 * GroupChatContract over GroupChatView; create() only wraps the constructor.
 */
package app.chat.group;

import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupActivityInjector
    implements MembersInjector<CreateGroupActivity> {
  public final Provider<GroupChatContract<GroupChatView>> presenterProvider;

  public CreateGroupActivityInjector(
      Provider<GroupChatContract<GroupChatView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateGroupActivity> create(
      Provider<GroupChatContract<GroupChatView>> presenterProvider) {
    return new CreateGroupActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateGroupActivity instance) {
    // A null activity fails fast with NullPointerException, so the provider is queried only for a
    // real target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Each injection calls the provider again and overwrites any presenter already in the field.
    instance.presenter = presenterProvider.get();
  }
}
