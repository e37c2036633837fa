/*
 * Filters the multi-item selector's list by search text in performFiltering, then swaps the
 * matching items into the adapter and refreshes it in publishResults. On first use it stores the
 * adapter's current items as the full list, so later queries search that stored list rather than
 * the previous filtered result.
 */
package app.ui.selector.multi;

import android.widget.Filter;

import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class MultiItemFilter extends Filter {
    public final SelectMultiItemAdapter adapter;

    public MultiItemFilter(SelectMultiItemAdapter selectMultiItemAdapter) {
        this.adapter = selectMultiItemAdapter;
    }

    @Override // android.widget.Filter
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        ArrayList arrayList = new ArrayList();
        // The snapshot is taken only while no full list is stored yet; without it, a second query
        // would narrow an already narrowed list.
        if (SelectMultiItemAdapter.getAllItems(this.adapter) == null) {
            SelectMultiItemAdapter selectMultiItemAdapter = this.adapter;
            SelectMultiItemAdapter.setAllItems(selectMultiItemAdapter, SelectMultiItemAdapter.getItems(selectMultiItemAdapter));
        }
        // A null constraint leaves values null, so publishResults changes nothing; an empty string
        // still builds a list, whose contents depend on DateUtils.matches.
        if (charSequence != null) {
            if (SelectMultiItemAdapter.getAllItems(this.adapter) != null && SelectMultiItemAdapter.getAllItems(this.adapter).size() > 0) {
                Iterator<Selectable> it = SelectMultiItemAdapter.getAllItems(this.adapter).iterator();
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
            SelectMultiItemAdapter.setItems(this.adapter, (ArrayList) filterResults.values);
            this.adapter.notifyDataSetChanged();
        }
    }
}
