/*
 * Presenter contract for a screen that loads and shows chat contacts.
 */
package app.chat.contacts;

import app.base.MvpPresenter;
import app.base.MvpView;

public interface ChatContactsPresenter<V extends MvpView> extends MvpPresenter<V> {

    void fetchContacts();
}
