/*
 * Assigns the pay-fee presenter to a PayFeeActivity's presenter field from a provider, and create
 * wraps the constructor. A null activity gets a NullPointerException before the provider is asked
 * for anything, and each successful call takes a new get() result.
 */
package app.payfee;

import co.valmera.app.ui.student.payfee.PayFeeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayFeeActivityMembersInjector implements MembersInjector<PayFeeActivity> {
    public final Provider<PayFeeMvpPresenter<PayFeeMvpView>> presenterProvider;

    public PayFeeActivityMembersInjector(Provider<PayFeeMvpPresenter<PayFeeMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayFeeActivity> create(Provider<PayFeeMvpPresenter<PayFeeMvpView>> presenterProvider) {
        return new PayFeeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PayFeeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
