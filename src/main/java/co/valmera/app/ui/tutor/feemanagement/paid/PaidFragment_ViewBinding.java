/*
 * Binds the paid tab's summary text, list and refresh layout into PaidFragment, and attaches click
 * listeners to its search and filter text views; unbind clears the fields and removes those
 * listeners. Every view is required, so the layout given as source must contain all five ids with
 * the expected types, or the lookup throws.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import feepaid.ui.FilterClickListener;
import feepaid.ui.SearchClickListener;

/**
 * Connects the paid tab's views to the fragment and routes its search and filter taps.
 */
public class PaidFragment_ViewBinding implements Unbinder {
    public PaidFragment target;
    public View searchView;
    public View filterView;

    public PaidFragment_ViewBinding(PaidFragment target, View source) {
        this.target = target;
        target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
        target.rv_transactions = Utils.findRequiredViewAsType(source, R.id.rv_transactions, "field 'rv_transactions'", RecyclerView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        // The search and filter views are fetched as plain views so that the same instance is cast
        // into the field, kept for unbind and given a listener holding this binding and the
        // target.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onFilterClicked'");
        target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        filterView = view;
        view.setOnClickListener(new FilterClickListener(this, target));
    }

    @Override
    public void unbind() {
        PaidFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_summary = null;
        target.rv_transactions = null;
        target.swipe_refresh_layout = null;
        target.tv_search = null;
        target.tv_filter = null;
        searchView.setOnClickListener(null);
        filterView.setOnClickListener(null);
        searchView = filterView = null;
    }
}
