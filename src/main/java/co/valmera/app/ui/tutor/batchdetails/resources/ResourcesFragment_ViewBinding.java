/*
 * Looks up the resources tab's search box, labels, empty-state texts and three lists in the
 * fragment's root view and stores them on the fragment. It then makes the search and add labels
 * clickable through listener objects that call back into the fragment. unbind reverses this: it
 * detaches both click listeners and nulls every field it set, so the fragment no longer holds its
 * views. The constructor runs once per view, and unbind only once after it.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batch.resources.ResourcesAddClickListener;
import app.tutor.batch.resources.ResourcesSearchClickListener;

/**
 * Connects the resources tab's views to the fragment and routes the search and add taps to it.
 */
public class ResourcesFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; a null here marks the bindings as already cleared.
     */
    public ResourcesFragment target;
    /**
     * The binding keeps its own reference to each clicked view, so detaching a listener does not
     * depend on the fragment's fields.
     */
    public View searchView;
    public View addView;

    public ResourcesFragment_ViewBinding(ResourcesFragment target, View source) {
        this.target = target;
        // Each lookup throws, naming the field from its description, if the id is missing or the
        // view has another type, so a layout mismatch shows up here rather than as a later null.
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'", TextView.class);
        target.tv_add_resource = Utils.findRequiredViewAsType(source, R.id.tv_add_resource, "field 'tv_add_resource' and method 'onAddResourceClicked'", TextView.class);
        target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
        target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        target.tv_folder = Utils.findRequiredViewAsType(source, R.id.tv_folder, "field 'tv_folder'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.tv_empty_sub_msg = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub_msg, "field 'tv_empty_sub_msg'", TextView.class);
        target.rv_folders = Utils.findRequiredViewAsType(source, R.id.rv_folders, "field 'rv_folders'", RecyclerView.class);
        target.rv_resources = Utils.findRequiredViewAsType(source, R.id.rv_resources, "field 'rv_resources'", RecyclerView.class);
        target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rv_videos'", RecyclerView.class);
        searchView = target.tv_search;
        // Each listener gets both this binding and the fragment; per the description strings, a
        // tap on tv_search reaches onSearchClicked and a tap on tv_add_resource reaches
        // onAddResourceClicked.
        searchView.setOnClickListener(new ResourcesSearchClickListener(this, target));
        addView = target.tv_add_resource;
        addView.setOnClickListener(new ResourcesAddClickListener(this, target));
    }

    @Override
    public void unbind() {
        ResourcesFragment target = this.target;
        // A second call throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        searchView.setOnClickListener(null);
        addView.setOnClickListener(null);
        searchView = addView = null;
        // Dropping these references lets the views be freed while the fragment object lives on;
        // touching them afterwards gives a NullPointerException.
        target.search_view = null;
        target.tv_search = null;
        target.tv_add_resource = null;
        target.tv_tags = null;
        target.tv_sort = null;
        target.tv_folder = null;
        target.tv_empty = null;
        target.tv_empty_sub_msg = null;
        target.rv_folders = null;
        target.rv_resources = null;
        target.rv_videos = null;
    }
}
