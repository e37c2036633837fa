/*
 * Connects a BatchesFragment's fields to views inside the given source view. Each required id is
 * looked up, cast to the field's type and stored on the target. The sort row and the search row
 * get click listeners built from this binding and the target. unbind reverses this by nulling
 * those fields and removing the listeners, and it can run only once.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batches.list.BatchSearchClickListener;
import app.tutor.batches.list.BatchSortClickListener;

/**
 * Set to null by unbind, which is how a second unbind is detected.
 */
public class BatchesFragment_ViewBinding implements Unbinder {
    public BatchesFragment target;
    public View sortTypeView;
    public View searchLayoutView;

    /**
     * Each required lookup throws an exception naming the field when the id is missing or the view
     * has the wrong type, so a layout mismatch shows up when the fragment's view is created.
     */
    public BatchesFragment_ViewBinding(BatchesFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_batches, "field 'recyclerView'", RecyclerView.class);
        target.tv_batch_count = Utils.findRequiredViewAsType(source, R.id.tv_batch_count, "field 'tv_batch_count'", TextView.class);
        target.tv_sort_type = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
        View view;
        // The sort row is both the ll_sort_type field and a click target, so the view is also kept
        // in sortTypeView for unbind.
        view = Utils.findRequiredView(source, R.id.ll_sort_type, "field 'll_sort_type' and method 'onSortBatchListClicked'");
        target.ll_sort_type = Utils.castView(view, R.id.ll_sort_type, "field 'll_sort_type'", LinearLayout.class);
        sortTypeView = view;
        view.setOnClickListener(new BatchSortClickListener(this, target));
        target.ll_no_batches = Utils.findRequiredView(source, R.id.ll_no_batches, "field 'll_no_batches'");
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.tv_no_batch_text = Utils.findRequiredViewAsType(source, R.id.tv_no_batch_text, "field 'tv_no_batch_text'", TextView.class);
        // The layout id banner fills the banner_offline field.
        target.banner_offline = Utils.findRequiredView(source, R.id.banner, "field 'banner_offline'");
        target.ll_help_videos_center = Utils.findRequiredViewAsType(source, R.id.ll_help_videos_center, "field 'll_help_videos_center'", LinearLayout.class);
        target.ll_help_videos = Utils.findRequiredViewAsType(source, R.id.ll_help_videos, "field 'll_help_videos'", LinearLayout.class);
        target.svBatches = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'svBatches'", SearchView.class);
        target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_container, "field 'llSearchLayout'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // The search row is only a click target; no fragment field holds it.
        view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClicked'");
        searchLayoutView = view;
        view.setOnClickListener(new BatchSearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        BatchesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_batch_count = null;
        target.tv_sort_type = null;
        target.ll_sort_type = null;
        target.ll_no_batches = null;
        target.swipe_refresh_layout = null;
        target.tv_no_batch_text = null;
        target.banner_offline = null;
        target.ll_help_videos_center = null;
        target.ll_help_videos = null;
        target.svBatches = null;
        target.llSearchLayout = null;
        target.tvSearch = null;

        // Removing the listeners means these views no longer reference this binding or the
        // fragment.
        sortTypeView.setOnClickListener(null);
        sortTypeView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
