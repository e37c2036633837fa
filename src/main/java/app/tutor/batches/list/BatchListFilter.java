/*
 * Filters the batch list adapter's items by search text. performFiltering checks each item's name,
 * course name and subject name against the constraint through DateUtils.matches. publishResults
 * swaps the adapter's shown batches for the matches and tells the adapter's item listener. The
 * adapter's mirror list holds the unfiltered items that every search starts from, and both lists
 * are read and written through static accessors on BatchListAdapter.
 */
package app.tutor.batches.list;

import android.widget.Filter;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.tutor.home.batcheslist.BatchListAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BatchListFilter extends Filter {
    public final BatchListAdapter adapter;

    public BatchListFilter(BatchListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        List<BatchList> filteredList = new ArrayList<>();
        // Keep the full list on first use so later filters start from it
        if (BatchListAdapter.getMirrorList(adapter) == null)
            BatchListAdapter.setMirrorList(adapter, BatchListAdapter.getBatches(adapter));

        // A null constraint leaves values null, so publishResults keeps the current batches and
        // only notifies the listener.
        if (constraint != null) {
            // With a missing or empty mirror, values becomes an empty list, and publishResults
            // then shows no batches.
            if (BatchListAdapter.getMirrorList(adapter) != null && BatchListAdapter.getMirrorList(adapter).size() > 0) {
                for (BatchList batchList : BatchListAdapter.getMirrorList(adapter)) {
                    boolean isNameMatch = DateUtils.matches(batchList.getName(), String.valueOf(constraint));
                    boolean isCourseNameMatch = DateUtils.matches(batchList.getCourseName(), String.valueOf(constraint));
                    boolean isSubjectNameMatch = DateUtils.matches(batchList.getSubjectName(), String.valueOf(constraint));
                    // An item is kept if any of the three fields matches. It is added only once,
                    // even when several fields match.
                    if (isNameMatch || isCourseNameMatch || isSubjectNameMatch) {
                        filteredList.add(batchList);
                    }
                }
            }
            filterResults.values = filteredList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Filter calls this on the UI thread, so the adapter's list is replaced and redrawn there.
        if (results.values != null) {
            BatchListAdapter.setBatches(adapter, (ArrayList<BatchList>) results.values);
            adapter.notifyDataSetChanged();
        }
        if (BatchListAdapter.getItemListener(adapter) != null)
            BatchListAdapter.getItemListener(adapter).onListFiltered();
    }
}
