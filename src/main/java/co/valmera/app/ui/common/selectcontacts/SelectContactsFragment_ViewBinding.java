/*
 * Stores the list, search view and empty label in the fragment. The done button and the search
 * layout get click listeners built from this binding and the fragment. Unbind clears the three
 * fields and both listeners, and throws if called a second time.
 */
package co.valmera.app.ui.common.selectcontacts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.contacts.select.DoneClickListener;
import app.contacts.select.SearchClickListener;

/**
 * Connects the contact picker's views to the fragment and its done and search clicks.
 */
public class SelectContactsFragment_ViewBinding implements Unbinder {
    public SelectContactsFragment target;
    /**
     * Neither view has a fragment field; they are kept here only so unbind can remove their
     * listeners.
     */
    public View doneView;
    public View searchLayoutView;

    public SelectContactsFragment_ViewBinding(SelectContactsFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type.
        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.tvNoContacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tvNoContacts'", TextView.class);
        doneView = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'");
        doneView.setOnClickListener(new DoneClickListener(this, target));
        searchLayoutView = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClicked'");
        searchLayoutView.setOnClickListener(new SearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectContactsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvContacts = null;
        target.searchView = null;
        target.tvNoContacts = null;
        doneView.setOnClickListener(null);
        searchLayoutView.setOnClickListener(null);
    }
}
