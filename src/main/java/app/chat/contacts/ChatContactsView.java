/*
 * View side of the contacts screen, which receives the loaded contact list to display.
 */
package app.chat.contacts;

import co.valmera.app.data.model.chat.ChatContact;

import app.base.MvpView;

import java.util.ArrayList;

public interface ChatContactsView extends MvpView {

    void showContacts(ArrayList<ChatContact> chatContacts);
}
