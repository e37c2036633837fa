/*
 * Dagger members injector for StructureInstallmentsActivity. It wraps a provider of the fee
 * structure presenter and, in injectMembers, sets the activity's presenter field from it.
 */
package app.feestructure.installments;

import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StructureInstallmentsActivity_MembersInjector implements MembersInjector<StructureInstallmentsActivity> {
    public final Provider<FeeStructurePresenter<FeeStructureView>> presenterProvider;

    public StructureInstallmentsActivity_MembersInjector(Provider<FeeStructurePresenter<FeeStructureView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StructureInstallmentsActivity> create(Provider<FeeStructurePresenter<FeeStructureView>> presenterProvider) {
        return new StructureInstallmentsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StructureInstallmentsActivity instance) {
        // A null activity is rejected with an explicit NullPointerException before any field is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection, so its scope decides whether activities get
        // the same presenter instance.
        instance.presenter = presenterProvider.get();
    }
}
