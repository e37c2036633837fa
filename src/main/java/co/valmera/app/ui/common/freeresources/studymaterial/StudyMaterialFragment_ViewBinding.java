/*
 * Binds the study-material fragment's search box, folder list, empty label and sort label to its
 * fields, and puts click listeners on four views. Each listener gets this binding and the
 * fragment. Each clickable view is kept in a field so that unbind can remove its listener later.
 * Every lookup is required, so construction must run after the fragment's layout is inflated.
 * unbind reverses the binding once and throws if called a second time.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.freeresources.studymaterial.AddFolderClickListener;
import app.freeresources.studymaterial.AddFolderFabClickListener;
import app.freeresources.studymaterial.SearchClickListener;
import app.freeresources.studymaterial.SortClickListener;

/**
 * Connects the study-material views to the fragment fields and routes the add, search and sort
 * clicks to the fragment.
 */
public class StudyMaterialFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected and rejected.
     */
    public StudyMaterialFragment target;
    public View addFolderView;
    public View addFolderFabView;
    public View searchView;
    public View sortView;

    public StudyMaterialFragment_ViewBinding(StudyMaterialFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted description only goes into that error text.
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.rv_folders = Utils.findRequiredViewAsType(source, R.id.rv_folders, "field 'rv_folders'", RecyclerView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        View view;
        // The text button and the floating button are looked up separately and get different
        // listener classes, though both descriptions name the same handler.
        view = Utils.findRequiredView(source, R.id.tv_add_folder, "method 'onAddFolderClicked'");
        addFolderView = view;
        view.setOnClickListener(new AddFolderClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fab_add_folder, "method 'onAddFolderClicked'");
        addFolderFabView = view;
        view.setOnClickListener(new AddFolderFabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClicked'");
        searchView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        // tv_sort is looked up once, then cast, so the same view is both the fragment field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onSortClicked'");
        target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        sortView = view;
        view.setOnClickListener(new SortClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A local copy is taken before the field is cleared, so the fragment's fields can still be
        // nulled through it.
        StudyMaterialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.search_view = null;
        target.rv_folders = null;
        target.tv_empty = null;
        target.tv_sort = null;
        // Each listener holds this binding and the fragment, so removing it keeps the views from
        // holding either after unbind.
        for (View view : new View[]{addFolderView, addFolderFabView, searchView, sortView}) {
            view.setOnClickListener(null);
        }
        addFolderView = addFolderFabView = searchView = sortView = null;
    }
}
