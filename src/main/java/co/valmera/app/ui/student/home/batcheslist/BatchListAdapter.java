/*
 * Keeps two lists: batches is what the RecyclerView draws, and allBatches is a snapshot of the
 * full list, taken on the first search and kept until updateBatches brings new data. Each search
 * rebuilds batches from that snapshot. Sorting reorders both lists, so clearing a search keeps the
 * chosen order. Every change ends in notifyDataSetChanged. A filter in another package works on
 * the same lists through the static accessors, and the filter callback is never called here; it is
 * only handed out through getFilterCallback.
 */
package co.valmera.app.ui.student.home.batcheslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.batch.student.StudentBatchList;

import app.deeplink2.DateUtils;
import app.student.home.batches.BatchFilter;
import app.student.home.batches.BatchesMvpPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The classroom batches a student is in, with their class days, sorted by batch or course name and
 * narrowed by a search on their names, courses and subjects; a batch opens through the click
 * listener.
 */
public class BatchListAdapter extends RecyclerView.Adapter<BatchListAdapter.BatchItemViewHolder> implements Filterable {

    /**
     * Hears a tap on a batch.
     */
    public interface OnBatchClickListener {
        /**
         * Receives the batch from the list currently shown, so during a search it is the matching
         * batch, not the one at that index of the full list.
         */
        void onBatchSelected(StudentBatchList batch);
    }

    /**
     * Hears that a search has narrowed (or restored) the list.
     */
    public interface FilterCallback {
        void onFilterApplied();
    }

    private final Context context;
    /**
     * Null with the two-argument constructor, which leaves every days label empty.
     */
    private final BatchesMvpPresenter<?> presenter;
    private ArrayList<StudentBatchList> batches;
    /**
     * The whole list while a search narrows batches; null until the first search.
     */
    private ArrayList<StudentBatchList> allBatches;
    private OnBatchClickListener batchClickListener;
    private FilterCallback filterCallback;

    public BatchListAdapter(Context context, ArrayList<StudentBatchList> batches) {
        this(context, batches, null);
    }

    /**
     * With a presenter, each batch shows its class days.
     */
    public BatchListAdapter(Context context, ArrayList<StudentBatchList> batches, BatchesMvpPresenter<?> presenter) {
        this.context = context;
        this.batches = batches;
        this.presenter = presenter;
    }

    public void setBatchClickListener(OnBatchClickListener batchClickListener) {
        this.batchClickListener = batchClickListener;
    }

    public void setFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call; it holds this adapter and reaches its lists through
        // the static accessors below.
        return new BatchFilter(this);
    }

    /**
     * Shows these batches in place of the old ones; a later search starts from them.
     */
    public void updateBatches(ArrayList<StudentBatchList> batches) {
        this.batches = batches;
        // Dropping the snapshot matters: otherwise the next search would keep filtering the
        // previous data, and the new batches would never appear in its results.
        this.allBatches = null;
        notifyDataSetChanged();
    }

    /**
     * Keeps the batches whose names hold the query, at once; null shows them all.
     */
    public void filterBatches(String query) {
        // The snapshot is taken only once, so a search for "ph" after one for "p" filters the full
        // list again, not the already narrowed one.
        if (allBatches == null) {
            allBatches = batches;
        }
        // A fresh list is built even for a null query, so filtering never writes into the
        // snapshot.
        batches = new ArrayList<>();
        for (StudentBatchList batch : allBatches) {
            if (query == null || DateUtils.isMatch(batch.getName(), query)) {
                batches.add(batch);
            }
        }
        notifyDataSetChanged();
    }

    public void sortByName() {
        // Lower-casing makes the order ignore case, so "algebra" comes before "Biology".
        sort(Comparator.comparing((StudentBatchList batch) -> batch.getName().toLowerCase()));
    }

    public void sortByCourse() {
        sort(Comparator.comparing((StudentBatchList batch) -> batch.getCourseName().toLowerCase()));
    }

    private void sort(Comparator<StudentBatchList> order) {
        Collections.sort(batches, order);
        // If a search shows part of the list and the user sorts, clearing the search brings back
        // the full list in the same order, because the snapshot was sorted too. The reference
        // check avoids sorting one list twice when both fields hold it.
        if (allBatches != null && allBatches != batches) {
            Collections.sort(allBatches, order);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return batches.size();
    }

    @Override
    public BatchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_student_batch, parent, false));
    }

    @Override
    public void onBindViewHolder(BatchItemViewHolder holder, int position) {
        StudentBatchList batch = batches.get(position);
        holder.tv_batch_name.setText(batch.getName());
        holder.tv_course_name.setText(batch.getCourseName());
        holder.tv_subject_name.setText(batch.getSubjectName());
        // An empty string is set rather than skipped, so a recycled row never keeps the days of
        // the batch it showed before.
        holder.tv_batch_days.setText(presenter != null && batch.getTimings() != null ? presenter.getDaysText(batch.getTimings()) : "");
    }

    public class BatchItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_batch_name;
        public TextView tv_course_name;
        public TextView tv_subject_name;
        public TextView tv_batch_days;

        public BatchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onMainClicked() {
            // NO_POSITION comes back while the row has no place in the adapter, for example right
            // after a data change and before layout.
            if (batchClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                batchClickListener.onBatchSelected(batches.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Static accessors let the filter in another package reach the lists and the callback.
     */
    public static ArrayList<StudentBatchList> getAllBatches(BatchListAdapter adapter) {
        // These hand out and replace the live list references themselves, so a caller's changes to
        // them show in the adapter.
        return adapter.allBatches;
    }

    public static void setAllBatches(BatchListAdapter adapter, ArrayList<StudentBatchList> allBatches) {
        adapter.allBatches = allBatches;
    }

    public static ArrayList<StudentBatchList> getBatches(BatchListAdapter adapter) {
        return adapter.batches;
    }

    public static void setBatches(BatchListAdapter adapter, ArrayList<StudentBatchList> batches) {
        adapter.batches = batches;
    }

    public static FilterCallback getFilterCallback(BatchListAdapter adapter) {
        return adapter.filterCallback;
    }
}
