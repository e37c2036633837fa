/*
 * Fills the presenter field of the instalments activity from a provider. create wraps the provider
 * in an injector. injectMembers rejects a null activity with a NullPointerException and otherwise
 * assigns the presenter the provider returns, which must happen before the activity first reads
 * presenter.
 */
package app.feerecord.installments;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallmentsActivityMembersInjector implements MembersInjector<PaymentsInstallmentsActivity> {

    public final Provider<FeeRecordPresenter<FeeRecordView>> presenterProvider;

    public InstallmentsActivityMembersInjector(Provider<FeeRecordPresenter<FeeRecordView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentsInstallmentsActivity> create(Provider<FeeRecordPresenter<FeeRecordView>> presenterProvider) {
        return new InstallmentsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaymentsInstallmentsActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This overwrites any presenter already set. A second injectMembers call leaves the
        // activity with whatever the provider returns that time.
        activity.presenter = presenterProvider.get();
    }
}
