/*
 * Dagger members injector that sets a payment settings activity's presenter field from a provider.
 * create only wraps the provider. injectMembers must run before the activity uses its presenter,
 * and each call asks the provider again, so the provider's scoping decides whether instances are
 * shared.
 */
package app.feemanagement.settings;

import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;

import app.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSettingsMembersInjector implements MembersInjector<PaymentSettingsActivity> {
    public final Provider<PaymentSettingsMvpPresenter<MvpView>> presenterProvider;

    public PaymentSettingsMembersInjector(Provider<PaymentSettingsMvpPresenter<MvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentSettingsActivity> create(Provider<PaymentSettingsMvpPresenter<MvpView>> presenterProvider) {
        return new PaymentSettingsMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaymentSettingsActivity instance) {
        // A null activity fails at once with a NullPointerException rather than silently skipping
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
