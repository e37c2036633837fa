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
 * Connects the contacts list's views to the fragment and routes its search and done buttons to it.
 */
public class SelectContactsFragment_ViewBinding implements Unbinder {
    public SelectContactsFragment target;
    public View searchView;
    public View doneView;

    public SelectContactsFragment_ViewBinding(SelectContactsFragment target, View source) {
        this.target = target;
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.tv_no_contacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tv_no_contacts'", TextView.class);
        target.rv_contacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rv_contacts'", RecyclerView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'", TextView.class);
        searchView = target.tv_search;
        searchView.setOnClickListener(new SearchClickListener(this, target));
        doneView = Utils.findRequiredView(source, R.id.tv_done, "method 'onDoneClicked'");
        doneView.setOnClickListener(new DoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectContactsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.search_view = null;
        target.tv_search = null;
        target.tv_no_contacts = null;
        target.rv_contacts = null;
        searchView.setOnClickListener(null);
        doneView.setOnClickListener(null);
        searchView = doneView = null;
    }
}
