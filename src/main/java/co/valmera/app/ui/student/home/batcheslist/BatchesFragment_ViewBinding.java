/*
 * Binds the batches layout to the fragment. The constructor looks up each view by id, stores it in
 * the fragment's public fields and sets click listeners that carry both this binding and the
 * fragment; unbind undoes all of it. The three clickable views are also kept in this object's own
 * fields, so unbind can still remove their listeners after clearing the fragment's fields.
 */
package co.valmera.app.ui.student.home.batcheslist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.student.home.batches.FreeStudyClickListener;
import app.student.home.batches.SearchClickListener;
import app.student.home.batches.SortClickListener;

/**
 * Connects the student's batches layout to the fragment's fields and routes the sort, search and
 * free study material clicks to the fragment.
 */
public class BatchesFragment_ViewBinding implements Unbinder {
    public BatchesFragment target;
    public View sortTypeView;
    public View searchLayoutView;
    public View freeStudyView;

    public BatchesFragment_ViewBinding(BatchesFragment target, View source) {
        this.target = target;
        // Each lookup throws if the layout has no view of that id and type. The quoted text names
        // the field or method in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_batches, "field 'recyclerView'", RecyclerView.class);
        target.rv_online_batches = Utils.findRequiredViewAsType(source, R.id.rv_online_batches, "field 'rv_online_batches'", RecyclerView.class);
        target.tv_batch_count = Utils.findRequiredViewAsType(source, R.id.tv_batch_count, "field 'tv_batch_count'", TextView.class);
        target.ll_no_batches = Utils.findRequiredView(source, R.id.ll_no_batches, "field 'll_no_batches'");
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.svBatches = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'svBatches'", SearchView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // The sort label is both a field and a click target, so it is found once as a plain view,
        // cast for the field, and the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.tv_sort_type, "field 'tv_sort_type' and method 'onSortBatchListClicked'");
        target.tv_sort_type = Utils.castView(view, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
        sortTypeView = view;
        view.setOnClickListener(new SortClickListener(this, target));
        searchLayoutView = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClicked'");
        searchLayoutView.setOnClickListener(new SearchClickListener(this, target));
        freeStudyView = Utils.findRequiredView(source, R.id.tv_free_study_material, "method 'openFreeStudyMaterial'");
        freeStudyView.setOnClickListener(new FreeStudyClickListener(this, target));
    }

    @Override
    public void unbind() {
        BatchesFragment target = this.target;
        // A second unbind throws instead of doing nothing. The check holds because target is
        // cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.rv_online_batches = null;
        target.tv_batch_count = null;
        target.ll_no_batches = null;
        target.swipe_refresh_layout = null;
        target.svBatches = null;
        target.tvSearch = null;
        target.tv_sort_type = null;
        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that point at the fragment.
        sortTypeView.setOnClickListener(null);
        sortTypeView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        freeStudyView.setOnClickListener(null);
        freeStudyView = null;
    }
}
