/*
 * Binds the search view, title, empty message, list and search label into the activity, and makes
 * the label's tap expand the search through onSearchClicked. Only tv_search gets a listener here;
 * the activity wires the other views itself in onCreate. unbind nulls the fields, then removes the
 * listener through the searchView reference it kept, and throws if called twice.
 */
package co.valmera.app.ui.tutor.signups;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.signups.di.SignUpsSearchClickListener;

/**
 * Connects the sign-ups screen's views to the activity and routes its search button to it.
 */
public class SignUpsActivity_ViewBinding implements Unbinder {
    public SignUpsActivity target;
    public View searchView;

    public SignUpsActivity_ViewBinding(SignUpsActivity target, View source) {
        this.target = target;
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.tv_list_title = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tv_list_title'", TextView.class);
        target.tv_no_signups = Utils.findRequiredViewAsType(source, R.id.tv_no_signups, "field 'tv_no_signups'", TextView.class);
        target.rv_signups = Utils.findRequiredViewAsType(source, R.id.rv_signups, "field 'rv_signups'", RecyclerView.class);
        // tv_search is both a field and the click target.
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'", TextView.class);
        searchView = target.tv_search;
        searchView.setOnClickListener(new SignUpsSearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        SignUpsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.search_view = null;
        target.tv_search = null;
        target.tv_list_title = null;
        target.tv_no_signups = null;
        target.rv_signups = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
