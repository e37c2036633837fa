/*
 * Sets FeeRecordActivity's presenter field from a Dagger provider when the activity is injected.
 * Each injectMembers call takes a new value from the provider, so the provider's scope decides
 * whether activities share a presenter.
 */
package app.feerecord;

import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeRecordActivity_MembersInjector implements MembersInjector<FeeRecordActivity> {
    public final Provider<FeeRecordPresenter<FeeRecordView>> provider;

    public FeeRecordActivity_MembersInjector(Provider<FeeRecordPresenter<FeeRecordView>> provider) {
        this.provider = provider;
    }

    public static MembersInjector<FeeRecordActivity> create(Provider<FeeRecordPresenter<FeeRecordView>> provider) {
        return new FeeRecordActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(FeeRecordActivity instance) {
        if (instance != null) {
            instance.presenter = this.provider.get();
        } else {
            // A null activity fails at once instead of leaving the field unset.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
