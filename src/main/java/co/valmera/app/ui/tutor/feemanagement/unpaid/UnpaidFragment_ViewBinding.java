/*
 * Assigns the unpaid tab's summary, list, pay button, search and filter views to the fragment's
 * fields. Search and filter taps are then hooked to their listeners, each given this binding and
 * the fragment.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.fee.unpaid.ui.FilterClickListener;
import app.fee.unpaid.ui.SearchClickListener;

/**
 * Connects the unpaid tab's views to the fragment and routes its search and filter taps.
 */
public class UnpaidFragment_ViewBinding implements Unbinder {
    public UnpaidFragment target;
    public View searchView;
    public View filterView;

    public UnpaidFragment_ViewBinding(UnpaidFragment target, View source) {
        this.target = target;
        target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
        target.rv_transactions = Utils.findRequiredViewAsType(source, R.id.rv_transactions, "field 'rv_transactions'", RecyclerView.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        // The same local is reused for the filter view; searchView already holds the search view,
        // so reassigning it loses nothing.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onFilterClicked'");
        target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        filterView = view;
        view.setOnClickListener(new FilterClickListener(this, target));
    }

    @Override
    public void unbind() {
        UnpaidFragment target = this.target;
        // A second unbind throws here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_summary = null;
        target.rv_transactions = null;
        target.btn_pay = null;
        target.tv_search = null;
        target.tv_filter = null;
        // Both listeners are removed before the references are cleared, so the views no longer
        // hold the listeners made with this binding and the fragment.
        searchView.setOnClickListener(null);
        filterView.setOnClickListener(null);
        searchView = filterView = null;
    }
}
