/*
 * Dagger members injector that fills a SendChatMessageService's presenter field from a provider of
 * SendChatMessageServiceInjector; create wraps such a provider.
 */
package app.chat.send;

import co.valmera.app.ui.common.chat.SendChatMessageService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SendChatMessageService}.
 */
public final class SendChatMessageServiceMembersInjector
    implements MembersInjector<SendChatMessageService> {
  public final Provider<SendChatMessageServiceInjector> presenterProvider;

  public SendChatMessageServiceMembersInjector(
      Provider<SendChatMessageServiceInjector> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendChatMessageService> create(
      Provider<SendChatMessageServiceInjector> presenterProvider) {
    return new SendChatMessageServiceMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SendChatMessageService instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether two services share a presenter
    // depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }
}
