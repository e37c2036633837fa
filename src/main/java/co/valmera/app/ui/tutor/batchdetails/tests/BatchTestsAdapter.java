/*
 * Keeps the tests on show in items and a second list in originalItems. The static accessors expose
 * both lists and filterHelper to code outside this class, and getFilter returns a new
 * BatchTestsFilter on every call. setTests resets both lists, so new data always starts
 * unfiltered. Each row shows a name, a type and a date formatted by the presenter, and sends taps
 * to the TestItemListener; the ongoing flag decides whether the attempt button can appear.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.TestBaseModel;

import app.deeplink2.AppConstants;
import app.ui.batchtests.BatchTestsFilter;
import app.ui.batchtests.BatchTestsPresenter;

import java.util.ArrayList;

/**
 * A list of a batch's tests (name, tutor, date, online or offline); a row opens its test, and an
 * online test still open offers to take it.
 */
public class BatchTestsAdapter extends RecyclerView.Adapter<BatchTestsAdapter.TestViewHolder> implements Filterable {

    private final LayoutInflater inflater;
    private final BatchTestsPresenter<?> presenter;
    /**
     * True for the list of open tests; only then can the attempt button show.
     */
    private final boolean ongoing;
    private final TestItemListener listener;
    private final FilterHelper filterHelper;
    private ArrayList<TestBaseModel> items = new ArrayList<>();
    /**
     * Null after setTests; only setOriginalItems gives it a value.
     */
    private ArrayList<TestBaseModel> originalItems;

    public interface TestItemListener {
        void onItemClicked(TestBaseModel testBaseModel);

        void onAttemptClicked(TestBaseModel testBaseModel);
    }

    /**
     * Told when a search has narrowed or widened the list.
     */
    public interface FilterHelper {
        void onFilterApplied();
    }

    public BatchTestsAdapter(Context context, BatchTestsPresenter<?> presenter, boolean ongoing, TestItemListener listener, FilterHelper filterHelper) {
        this.inflater = LayoutInflater.from(context);
        this.presenter = presenter;
        this.ongoing = ongoing;
        this.listener = listener;
        this.filterHelper = filterHelper;
    }

    /**
     * New tests; a search starts again from them.
     */
    public void setTests(ArrayList<TestBaseModel> tests) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; a
        // null list throws NullPointerException.
        items = new ArrayList<>(tests);
        // Dropping the saved list makes the next search start from these tests, not from older
        // ones.
        originalItems = null;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new BatchTestsFilter(this);
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestViewHolder(inflater.inflate(R.layout.item_batch_test, parent, false));
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {
        TestBaseModel test = items.get(position);
        // Compared by numeric value with the Online type; any other value counts as offline.
        boolean online = test.getTestType() == AppConstants.TestType.Online.getValue();
        holder.tv_test_name.setText(test.getTestName());
        holder.tv_test_type.setText(online ? R.string.test_online : R.string.test_offline);
        // An online test shows when it ends, an offline one when it starts.
        String date = presenter.toDisplayDateTimeLocal(online ? test.getEndTime() : test.getStartTime());
        holder.tv_test_info.setText(holder.itemView.getContext().getString(online ? R.string.test_info_ends : R.string.test_info, test.getTutorName(), date));
        // For example, an online test in the open list whose getIsAttempted equals NO shows the
        // button; the same test in the past list, or once it is attempted, hides it.
        holder.tv_attempt.setVisibility(ongoing && online && test.getIsAttempted() == AppConstants.YesNo.NO.getValue() ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind because holders are reused; each lambda captures this
        // row's test.
        holder.itemView.setOnClickListener(view -> listener.onItemClicked(test));
        holder.tv_attempt.setOnClickListener(view -> listener.onAttemptClicked(test));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static ArrayList<TestBaseModel> getItems(BatchTestsAdapter adapter) {
        return adapter.items;
    }

    public static void setItems(BatchTestsAdapter adapter, ArrayList<TestBaseModel> items) {
        adapter.items = items;
    }

    public static ArrayList<TestBaseModel> getOriginalItems(BatchTestsAdapter adapter) {
        return adapter.originalItems;
    }

    public static void setOriginalItems(BatchTestsAdapter adapter, ArrayList<TestBaseModel> originalItems) {
        adapter.originalItems = originalItems;
    }

    public static FilterHelper getFilterHelper(BatchTestsAdapter adapter) {
        return adapter.filterHelper;
    }

    public static class TestViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_test_name;
        public final TextView tv_test_type;
        public final TextView tv_test_info;
        public final TextView tv_attempt;

        public TestViewHolder(View itemView) {
            super(itemView);
            tv_test_name = itemView.findViewById(R.id.tv_test_name);
            tv_test_type = itemView.findViewById(R.id.tv_test_type);
            tv_test_info = itemView.findViewById(R.id.tv_test_info);
            tv_attempt = itemView.findViewById(R.id.tv_attempt);
        }
    }
}
