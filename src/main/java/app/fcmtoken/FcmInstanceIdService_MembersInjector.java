/*
 * Sets the presenter field of an already constructed FcmInstanceIDService from a provider; a null
 * instance is rejected with a NullPointerException before anything is assigned.
 */
package app.fcmtoken;

import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmInstanceIdService_MembersInjector implements MembersInjector<FcmInstanceIDService> {
    public final Provider<FcmTokenView> presenterProvider;

    public FcmInstanceIdService_MembersInjector(Provider<FcmTokenView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FcmInstanceIDService> create(Provider<FcmTokenView> presenterProvider) {
        return new FcmInstanceIdService_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FcmInstanceIDService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field receives whatever the provider returns at the time of this call, typed as
        // FcmTokenView.
        instance.presenter = this.presenterProvider.get();
    }
}
