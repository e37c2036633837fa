/*
 * Fills the presenter field of CreateBroadcastActivity from a Dagger provider. The activity must
 * already exist when injectMembers is called, and create() is a static equivalent of the
 * constructor.
 */
package app.broadcast.create.listeners;

import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBroadcastActivityInjector
    implements MembersInjector<CreateBroadcastActivity> {
  public final Provider<BroadcastSenderView<CreateBroadcastView>> presenterProvider;

  public CreateBroadcastActivityInjector(
      Provider<BroadcastSenderView<CreateBroadcastView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateBroadcastActivity> create(
      Provider<BroadcastSenderView<CreateBroadcastView>> presenterProvider) {
    return new CreateBroadcastActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateBroadcastActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched, so no
    // presenter is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.presenter = presenterProvider.get();
  }
}
