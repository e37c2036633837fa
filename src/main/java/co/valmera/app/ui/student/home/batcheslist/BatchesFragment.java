/*
 * Hosts the batches tab. initViews wires a searchable, sortable classroom adapter and an online
 * list, then asks the presenter to load. The presenter answers through showBatches,
 * showProgressDialog and onStopView, which fill the lists and drive the swipe-refresh spinner. The
 * sort label's text is the only record of the chosen order, and it is read again whenever data
 * arrives. Listener classes elsewhere reach the adapter, timer, handler and join dialog through
 * the static accessors.
 */
package co.valmera.app.ui.student.home.batcheslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.student.StudentBatchList;
import co.valmera.app.data.model.batch.student.StudentBatchListModel;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;

import app.base.BaseFragment;
import app.payment.dialog.SourcePresenter;
import app.student.home.batches.BatchSearchHandler;
import app.student.home.batches.BatchSelectListener;
import app.student.home.batches.BatchesMvpPresenter;
import app.student.home.batches.BatchesMvpView;
import app.student.home.batches.SearchQueryListener;
import app.student.home.batches.SearchableBatchList;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import javax.inject.Inject;

/**
 * The student and parent homes' batches tab: the classroom and online batches the student is in,
 * searched and sorted; a batch opens its details, the home's button asks to join a batch by its
 * code, and the free study material is a tap away.
 */
public class BatchesFragment extends BaseFragment implements BatchesMvpView {

    /**
     * The same key names the tab in this fragment's arguments and in the extra passed to the batch
     * details screen.
     */
    private static final String PARAM_OPEN_TAB = "param_open_tab";

    @Inject
    public BatchesMvpPresenter<BatchesMvpView> presenter;

    public RecyclerView recyclerView;
    public RecyclerView rv_online_batches;
    public TextView tv_batch_count;
    public TextView tv_sort_type;
    public View ll_no_batches;
    public SwipeRefreshLayout swipe_refresh_layout;
    public SearchView svBatches;
    public TextView tvSearch;

    public BatchListAdapter adapter;
    public SearchableBatchList onlineAdapter;
    public SourcePresenter batchCodeDialog;
    public PopupMenu sortMenu;
    /**
     * Can be swapped through setTimer; onDestroy cancels whichever timer is held at that point.
     */
    public Timer timer = new Timer();
    /**
     * Runs the debounced search on the main thread.
     */
    public final Handler handler = new Handler();
    /**
     * The tab of a batch's details that opening a batch shows (from a notification), or null.
     */
    public String openBatchParam;

    /**
     * openTab may be null. Keeping it in the arguments lets it survive the fragment being
     * recreated, and initViews reads it back.
     */
    public static BatchesFragment newInstance(String openTab) {
        Bundle args = new Bundle();
        args.putString(PARAM_OPEN_TAB, openTab);
        BatchesFragment fragment = new BatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_batch_list, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void initViews(View view) {
        openBatchParam = getArguments() != null ? getArguments().getString(PARAM_OPEN_TAB) : null;
        // Injection must come before attachView and before the adapter is built, since both use
        // the presenter.
        getComponent().inject(this);
        presenter.attachView(this);
        adapter = new BatchListAdapter(getActivity(), new ArrayList<>(), presenter);
        adapter.setBatchClickListener(new BatchSelectListener(this));
        // The count follows the adapter's current size, so during a search it shows how many
        // batches match, not the total.
        adapter.setFilterCallback(() -> updateBatchCount(adapter.getItemCount()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        onlineAdapter = new SearchableBatchList(getActivity(), new ArrayList<>());
        rv_online_batches.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_online_batches.setAdapter(onlineAdapter);
        // A pull to refresh reloads through the same presenter call as showing the tab, and
        // onStopView stops the spinner.
        swipe_refresh_layout.setOnRefreshListener(presenter::loadBatches);
        svBatches.setOnSearchClickListener(v -> tvSearch.setVisibility(View.GONE));
        // Returning false lets the SearchView do its normal close once the hint is visible again.
        svBatches.setOnCloseListener(() -> {
            tvSearch.setVisibility(View.VISIBLE);
            return false;
        });
        svBatches.setOnQueryTextListener(new SearchQueryListener(this));
        sortMenu = new PopupMenu(getActivity(), tv_sort_type);
        sortMenu.getMenuInflater().inflate(R.menu.menu_batches_sort, sortMenu.getMenu());
        sortMenu.setOnMenuItemClickListener(item -> {
            // Any item other than course name falls back to batch name. The label must be set
            // before applySortOrder, because that method reads the order back from the label.
            tv_sort_type.setText(item.getItemId() == R.id.sort_option_course_name ? R.string.sort_by_course_name : R.string.sort_by_batch_name);
            applySortOrder();
            return true;
        });
        onTabSelected();
    }

    @Override
    public void onDestroyView() {
        // Matches the attach in initViews, so the presenter no longer calls into views that are
        // gone.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * The tab is shown: the batches are loaded again.
     */
    public void onTabSelected() {
        presenter.loadBatches();
    }

    @Override
    public void showBatches(StudentBatchListModel.StudentBatchListData batches) {
        // A null classroom list becomes an empty one, so the adapter, the count and the
        // empty-state check always get a real list.
        ArrayList<StudentBatchList> classroom = batches.getBatchesList() != null ? batches.getBatchesList() : new ArrayList<>();
        adapter.updateBatches(classroom);
        // Cleared before adding, so a reload replaces the online batches instead of adding to
        // them.
        onlineAdapter.clearBatches();
        if (batches.getOnlineBatchList() != null) {
            onlineAdapter.addBatches(batches.getOnlineBatchList());
        }
        rv_online_batches.setVisibility(onlineAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // The empty state shows only when both lists are empty. With online batches but no
        // classroom ones, it stays hidden and the count reads 0.
        ll_no_batches.setVisibility(classroom.isEmpty() && onlineAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        updateBatchCount(classroom.size());
        // Sorting after every load puts fresh data in the order the label names.
        applySortOrder();
    }

    public final void updateBatchCount(int batchesCount) {
        // For example, 1 gives "1 CLASSROOM BATCH", while 0 and 3 give "0 CLASSROOM BATCHES" and
        // "3 CLASSROOM BATCHES". The English locale keeps Western digits whatever the device
        // language.
        tv_batch_count.setText(String.format(Locale.ENGLISH, batchesCount == 1 ? "%d CLASSROOM BATCH" : "%d CLASSROOM BATCHES", batchesCount));
    }

    /**
     * The order the sort label names.
     */
    public final void applySortOrder() {
        // Any label text other than the course-name string sorts by batch name.
        if (tv_sort_type.getText().toString().equals(getString(R.string.sort_by_course_name))) {
            adapter.sortByCourse();
        } else {
            adapter.sortByName();
        }
    }

    @Override
    public void onStopView() {
        // Ends the spinner that showProgressDialog starts, so loading only ever shows as the
        // pull-to-refresh indicator.
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void showProgressDialog() {
        swipe_refresh_layout.setRefreshing(true);
    }

    public void onSearchClicked() {
        // Acts only on a collapsed search view. Expanding it hides the hint, just as the search
        // view's own click listener does.
        if (svBatches.isIconified()) {
            tvSearch.setVisibility(View.GONE);
            svBatches.setIconified(false);
        }
    }

    public void onSortBatchListClicked() {
        sortMenu.show();
    }

    public void openFreeStudyMaterial() {
        startActivity(new Intent(getActivity(), FreeResourcesActivity.class));
    }

    /**
     * Asks for the code of a batch to join (the home's button on this tab).
     */
    public void onJoinBatchClicked() {
        batchCodeDialog = SourcePresenter.newInstance(getString(R.string.join_batch), getString(R.string.batch_code),
                getString(R.string.cancel), getString(R.string.join));
        // The dialog's answer goes to a BatchSearchHandler, which holds this fragment and can read
        // the dialog back through getBatchCodeDialog.
        batchCodeDialog.setListener(new BatchSearchHandler(this));
        batchCodeDialog.show(getChildFragmentManager(), SourcePresenter.TAG);
    }

    /**
     * Opens a batch's details, on the given tab when there is one.
     */
    public static void openBatch(BatchesFragment fragment, StudentBatchList batch, String openTab) {
        Intent intent = new Intent(fragment.getActivity(), StudentBatchDetailsActivity.class)
                .putExtra(StudentBatchDetailsActivity.PARAM_BATCH_DETAILS, new BatchBaseModel(batch));
        // The tab extra is added only when it has text, so a null or empty tab opens the details
        // screen on its usual tab.
        if (!TextUtils.isEmpty(openTab)) {
            intent.putExtra(PARAM_OPEN_TAB, openTab);
        }
        fragment.startActivity(intent);
    }

    /**
     * Static accessors let the listeners in another package reach the fragment's state.
     */
    public static String getOpenBatchParam(BatchesFragment fragment) {
        return fragment.openBatchParam;
    }

    public static SourcePresenter getBatchCodeDialog(BatchesFragment fragment) {
        return fragment.batchCodeDialog;
    }

    public static BatchListAdapter getAdapter(BatchesFragment fragment) {
        return fragment.adapter;
    }

    public static Timer getTimer(BatchesFragment fragment) {
        return fragment.timer;
    }

    public static Timer setTimer(BatchesFragment fragment, Timer timer) {
        // Returns the timer it stores, so a caller can assign and use it in one expression.
        fragment.timer = timer;
        return timer;
    }

    public static Handler getHandler(BatchesFragment fragment) {
        return fragment.handler;
    }
}
