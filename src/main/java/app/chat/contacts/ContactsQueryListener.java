/*
 * Runs the contacts adapter's filter on every change of the search text, passing an empty string
 * for null or empty text. onQueryTextSubmit returns false, so submitting is left to the
 * SearchView's default handling.
 */
package app.chat.contacts;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;

public class ContactsQueryListener implements SearchView.OnQueryTextListener {
    public final ChatContactsActivity activity;

    public ContactsQueryListener(ChatContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText))
            ChatContactsActivity.getAdapter(activity).getFilter().filter("");
        else
            ChatContactsActivity.getAdapter(activity).getFilter().filter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
