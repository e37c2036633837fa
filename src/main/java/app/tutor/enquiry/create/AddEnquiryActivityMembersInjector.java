/*
 * Dagger members injector for AddEnquiryActivity: it holds a provider of the enquiry presenter
 * contract, and injectMembers assigns a fresh get from that provider to the activity's presenter
 * field. It must run before the activity calls its presenter.
 */
package app.tutor.enquiry.create;

import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEnquiryActivityMembersInjector
        implements MembersInjector<AddEnquiryActivity> {
    public final Provider<EnquiryCreateContract<AssignLeadMvpView>> presenterProvider;

    public AddEnquiryActivityMembersInjector(
            Provider<EnquiryCreateContract<AssignLeadMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddEnquiryActivity> create(
            Provider<EnquiryCreateContract<AssignLeadMvpView>> presenterProvider) {

        return new AddEnquiryActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddEnquiryActivity instance) {

        // Null activities are rejected with a NullPointerException rather than ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
