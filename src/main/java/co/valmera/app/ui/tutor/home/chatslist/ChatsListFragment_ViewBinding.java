/*
 * Binds the chats tab's layout to a ChatsListFragment. The constructor writes the fragment's view
 * fields and sets click listeners that call its methods, and unbind reverses both. The fragment
 * keeps this object as its unbinder.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.chatslist.SearchClickListener;

/**
 * Connects the chats tab's views to the fragment's fields and its search click to the fragment.
 */
public class ChatsListFragment_ViewBinding implements Unbinder {
    public ChatsListFragment target;
    public View searchLayoutView;
    public View newGroupView;
    public View newBroadcastView;
    public View contactsView;

    public ChatsListFragment_ViewBinding(ChatsListFragment target, View source) {
        this.target = target;
        // Each lookup throws, with the quoted field or method in its message, if the id is missing
        // from the layout. A renamed id therefore fails at bind time, not later.
        target.recyclerViewConversations = Utils.findRequiredViewAsType(source, R.id.rv_conversations, "field 'recyclerViewConversations'", RecyclerView.class);
        target.svBatches = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'svBatches'", SearchView.class);
        target.tvNoConversations = Utils.findRequiredViewAsType(source, R.id.tv_no_conversations, "field 'tvNoConversations'", TextView.class);
        target.layoutTutorActions = Utils.findRequiredView(source, R.id.layout_tutor_actions, "field 'layoutTutorActions'");
        newGroupView = Utils.findRequiredView(source, R.id.tv_new_group, "method 'onNewGroupClicked'");
        newGroupView.setOnClickListener(view -> target.onNewGroupClicked());
        newBroadcastView = Utils.findRequiredView(source, R.id.tv_new_broadcast, "method 'onNewBroadcastClicked'");
        newBroadcastView.setOnClickListener(view -> target.onNewBroadcastClicked());
        contactsView = Utils.findRequiredView(source, R.id.tv_contacts, "method 'onContactsClicked'");
        contactsView.setOnClickListener(view -> target.onContactsClicked());
        View view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClicked'");
        searchLayoutView = view;
        // The search layout's listener receives both this binding and the fragment.
        view.setOnClickListener(new SearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        ChatsListFragment target = this.target;
        // A second unbind fails because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // From here on the fragment's view fields are null, which is why its onTabSelected checks
        // svBatches.
        target.recyclerViewConversations = null;
        target.svBatches = null;
        target.tvNoConversations = null;
        target.layoutTutorActions = null;
        newGroupView.setOnClickListener(null);
        newBroadcastView.setOnClickListener(null);
        contactsView.setOnClickListener(null);
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
