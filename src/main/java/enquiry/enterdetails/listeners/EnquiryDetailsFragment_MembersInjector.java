/*
 * Dagger members injector that fills the fragment's presenter field from a presenter provider.
 * create wraps one provider, and injectMembers must run on a non-null fragment before that
 * fragment reads its presenter.
 */
package enquiry.enterdetails.listeners;

import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.enquiry.details.mvp.EnquiryDetailsMvpPresenter;
import app.enquiry.details.mvp.EnquiryDetailsMvpView;

public final class EnquiryDetailsFragment_MembersInjector
        implements MembersInjector<EnquiryDetailsFragment> {
    public final Provider<EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView>> presenterProvider;

    public EnquiryDetailsFragment_MembersInjector(
            Provider<EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EnquiryDetailsFragment> create(
            Provider<EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView>> presenterProvider) {
        return new EnquiryDetailsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EnquiryDetailsFragment instance) {
        // A null fragment fails at once with a clear NullPointerException instead of failing on
        // the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each call, so whether fragments share one presenter
        // depends on how that provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
