/*
 * Filters the batch list shown by BatchListAdapter by matching a search string against each
 * batch's name, course name and subject name. On the first filter pass it saves the adapter's
 * current list as the full list, and every later pass filters from that saved copy. Android's
 * Filter runs performFiltering on a worker thread, and then runs publishResults on the UI thread.
 * publishResults swaps the matches into the adapter and then notifies the adapter's filter
 * callback.
 */
package app.student.home.batches;

import android.widget.Filter;

import co.valmera.app.data.model.batch.student.StudentBatchList;
import co.valmera.app.ui.student.home.batcheslist.BatchListAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BatchFilter extends Filter {

    public final BatchListAdapter adapter;

    public BatchFilter(BatchListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();
        final List<StudentBatchList> filteredList = new ArrayList<>();

        // keep a copy of the full list to filter from
        if (BatchListAdapter.getAllBatches(adapter) == null) {
            // The full list is saved only once, when none is stored yet, so later filters start
            // from every batch rather than from the last filtered subset.
            BatchListAdapter.setAllBatches(adapter, BatchListAdapter.getBatches(adapter));
        }

        if (constraint != null) {
            if (BatchListAdapter.getAllBatches(adapter) != null && BatchListAdapter.getAllBatches(adapter).size() > 0) {
                for (final StudentBatchList batch : BatchListAdapter.getAllBatches(adapter)) {
                    boolean nameMatch = DateUtils.matches(batch.getName(), String.valueOf(constraint));
                    boolean messageMatch = DateUtils.matches(batch.getCourseName(), String.valueOf(constraint));
                    boolean messageMatch1 = DateUtils.matches(batch.getSubjectName(), String.valueOf(constraint));
                    if (nameMatch || messageMatch || messageMatch1) {
                        filteredList.add(batch);
                    }
                }
            }
            // A null constraint leaves values null, so publishResults keeps the current list. An
            // empty saved list yields an empty result, which does replace the list.
            results.values = filteredList;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        if (results.values != null) {
            // The cast holds because performFiltering always stores an ArrayList.
            BatchListAdapter.setBatches(adapter, (ArrayList<StudentBatchList>) results.values);
            adapter.notifyDataSetChanged();
        }
        // The callback fires even when values is null, so listeners learn that a filter pass has
        // ended whatever its result.
        if(BatchListAdapter.getFilterCallback(adapter)!=null){
            BatchListAdapter.getFilterCallback(adapter).onFilterApplied();
        }
    }
}
