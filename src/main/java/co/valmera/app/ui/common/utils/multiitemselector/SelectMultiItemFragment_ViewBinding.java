/*
 * Looks up the fragment's views by id when constructed, and fails at once if any view is absent or
 * of the wrong type. The search area and the Done button are wired to listeners that hold both
 * this binding and the fragment. unbind reverses this: it clears the fragment's view fields and
 * both click listeners so the views stop reaching the fragment. A second call to unbind throws.
 */
package co.valmera.app.ui.common.utils.multiitemselector;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.selector.multi.MultiDoneClickListener;
import app.ui.selector.multi.MultiSearchClickListener;

/**
 * Connects the multi-item picker's views to the fragment and routes the search and Done clicks to
 * it.
 */
public class SelectMultiItemFragment_ViewBinding implements Unbinder {
    public SelectMultiItemFragment target;
    public View searchView;
    public View doneView;

    public SelectMultiItemFragment_ViewBinding(SelectMultiItemFragment target, View source) {
        this.target = target;
        target.rv_items = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rv_items'", RecyclerView.class);
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        // The search area is not stored on the fragment; it is kept in this binding only so that
        // unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClicked'");
        searchView = view;
        view.setOnClickListener(new MultiSearchClickListener(this, target));
        // One lookup serves twice: cast to Button for the b_done field, and kept as the click
        // target.
        view = Utils.findRequiredView(source, R.id.b_done, "field 'b_done' and method 'onDoneClicked'");
        target.b_done = Utils.castView(view, R.id.b_done, "field 'b_done'", Button.class);
        doneView = view;
        view.setOnClickListener(new MultiDoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectMultiItemFragment target = this.target;
        // Nulling target first makes any later unbind throw instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_items = null;
        target.search_view = null;
        target.tv_search = null;
        target.b_done = null;
        searchView.setOnClickListener(null);
        searchView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
