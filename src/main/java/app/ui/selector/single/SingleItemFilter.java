/*
 * Filters the single-item selector's list against search text and reports whether the result is
 * empty. On first use the adapter's current items are stored as the full list, so each query
 * searches that stored list rather than the last filtered result. publishResults installs the
 * matches, drives the adapter's empty-state listener if one is set, and then refreshes the list.
 */
package app.ui.selector.single;

import android.widget.Filter;

import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class SingleItemFilter extends Filter {
    public final SelectSingleItemAdapter adapter;

    public SingleItemFilter(SelectSingleItemAdapter selectSingleItemAdapter) {
        this.adapter = selectSingleItemAdapter;
    }

    @Override // android.widget.Filter
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        ArrayList arrayList = new ArrayList();
        // Runs only while no full list is stored; later calls reuse the first snapshot.
        if (SelectSingleItemAdapter.getAllItems(this.adapter) == null) {
            SelectSingleItemAdapter selectSingleItemAdapter = this.adapter;
            SelectSingleItemAdapter.setAllItems(selectSingleItemAdapter, SelectSingleItemAdapter.getItems(selectSingleItemAdapter));
        }
        // A null constraint leaves values null, so publishResults makes no change at all, the
        // empty state included.
        if (charSequence != null) {
            if (SelectSingleItemAdapter.getAllItems(this.adapter) != null && SelectSingleItemAdapter.getAllItems(this.adapter).size() > 0) {
                Iterator<Selectable> it = SelectSingleItemAdapter.getAllItems(this.adapter).iterator();
                while (it.hasNext()) {
                    Selectable next = it.next();
                    if (DateUtils.matches(next.getItemName(), String.valueOf(charSequence))) {
                        arrayList.add(next);
                    }
                }
            }
            filterResults.values = arrayList;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        if (filterResults.values != null) {
            SelectSingleItemAdapter.setItems(this.adapter, (ArrayList) filterResults.values);
            SelectSingleItemAdapter selectSingleItemAdapter = this.adapter;
            if (selectSingleItemAdapter.emptyStateListener != null) {
                // Zero matches shows the empty state and one or more hides it; for example, a
                // query matching 3 items hides it.
                if (SelectSingleItemAdapter.getItems(selectSingleItemAdapter).size() < 1) {
                    this.adapter.emptyStateListener.showEmpty();
                } else {
                    this.adapter.emptyStateListener.hideEmpty();
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
