/*
 * Finds the contact screen's views by id, stores them in the activity's public fields, and sends
 * clicks on the search layout to a SearchClickListener built with this binding and the activity.
 * unbind reverses all of this and may run only once.
 */
package co.valmera.app.ui.common.chat.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.chat.contacts.SearchClickListener;

/**
 * Connects the chat contacts' views to the activity's fields and its search click to the activity.
 */
public class ChatContactsActivity_ViewBinding implements Unbinder {
    public ChatContactsActivity target;
    public View searchLayoutView;

    public ChatContactsActivity_ViewBinding(ChatContactsActivity target, View source) {
        this.target = target;
        // Each lookup throws with the quoted description if the id is missing or the view has
        // another type, so the layout must contain all of them.
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
        searchLayoutView = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClicked'");
        searchLayoutView.setOnClickListener(new SearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        ChatContactsActivity target = this.target;
        // this.target is cleared before the fields, so a second call finds it null and throws
        // instead of clearing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_search = null;
        target.searchView = null;
        target.rvContacts = null;
        // Removing the listener drops its reference to this binding and to the activity.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
