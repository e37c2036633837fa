/*
 * Search filter for one batch-tests adapter. On the first filtering pass it snapshots the
 * adapter's current items as the original list, then matches each original item's test name or
 * tutor name against the query. Matches are published back as the adapter's visible items, and any
 * filter helper is then told the filter finished.
 */
package app.ui.batchtests;

import android.widget.Filter;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchTestsAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;

public class BatchTestsFilter extends Filter {
    public final BatchTestsAdapter adapter;

    public BatchTestsFilter(BatchTestsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();
        ArrayList<TestBaseModel> filteredList = new ArrayList<>();

        // The snapshot is taken only once, so later passes always filter the full list rather than
        // an already filtered one.
        if (BatchTestsAdapter.getOriginalItems(adapter) == null) {
            BatchTestsAdapter.setOriginalItems(adapter, BatchTestsAdapter.getItems(adapter));
        }

        // A null query leaves values null, and publishResults then keeps the current items.
        if (charSequence != null) {
            if (BatchTestsAdapter.getOriginalItems(adapter) != null && BatchTestsAdapter.getOriginalItems(adapter).size() > 0) {
                for (TestBaseModel item : BatchTestsAdapter.getOriginalItems(adapter)) {
                    if (DateUtils.isMatch(item.getTestName(), String.valueOf(charSequence)) ||
                            DateUtils.isMatch(item.getTutorName(), String.valueOf(charSequence))) {
                        filteredList.add(item);
                    }
                }
            }
            // An empty snapshot still yields an empty list, which clears the visible items.
            results.values = filteredList;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        if (filterResults.values != null) {
            BatchTestsAdapter.setItems(adapter, (ArrayList<TestBaseModel>) filterResults.values);
            adapter.notifyDataSetChanged();
        }
        // The helper is notified even when no new values were published.
        if (BatchTestsAdapter.getFilterHelper(adapter) != null) {
            BatchTestsAdapter.getFilterHelper(adapter).onFilterApplied();
        }
    }
}
