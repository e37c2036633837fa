/*
 * Sets the presenter field of an AssignLeadActivity from an injected provider of the enquiry
 * presenter contract, the same contract the add screen gets. create wraps the provider, and
 * injectMembers must be called before the activity first uses its presenter.
 */
package app.tutor.enquiry.create;

import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignLeadActivityMembersInjector
        implements MembersInjector<AssignLeadActivity> {
    public final Provider<EnquiryCreateContract<AssignLeadMvpView>> presenterProvider;

    public AssignLeadActivityMembersInjector(
            Provider<EnquiryCreateContract<AssignLeadMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AssignLeadActivity> create(
            Provider<EnquiryCreateContract<AssignLeadMvpView>> presenterProvider) {

        return new AssignLeadActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AssignLeadActivity instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection takes a new get from the provider, so whether it yields a new
            // presenter depends on the provider's scope.
            instance.presenter = presenterProvider.get();
        }
    }
}
