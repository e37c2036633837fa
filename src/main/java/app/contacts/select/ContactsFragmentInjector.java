/*
 * Dagger members injector that fills the presenter field of a SelectContactsFragment from the
 * given provider. injectMembers throws a NullPointerException for a null fragment before it sets
 * anything.
 */
package app.contacts.select;

import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;

import app.base.MvpPresenter;
import app.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragmentInjector implements MembersInjector<SelectContactsFragment> {
    public final Provider<MvpPresenter<MvpView>> provider;

    public ContactsFragmentInjector(Provider<MvpPresenter<MvpView>> provider) { this.provider = provider; }

    public static MembersInjector<SelectContactsFragment> create(Provider<MvpPresenter<MvpView>> provider) {
        return new ContactsFragmentInjector(provider);
    }

    @Override
    public void injectMembers(SelectContactsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether fragments share a presenter
        // depends on how the provider is scoped.
        instance.presenter = provider.get();
    }
}
