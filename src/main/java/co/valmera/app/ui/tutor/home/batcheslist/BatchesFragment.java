/*
 * Shows a tutor's batches in a list. The presenter loads the batch data and hands it back through
 * showBatches. That method chooses between the classroom-batch adapter, an online-course list or
 * an empty view, then reapplies the chosen sort and opens any batch named in the arguments. Views
 * are bound and the presenter is injected and attached in onCreateView through setupViews; after
 * that, initViews wires the adapters, pull-to-refresh, search, sort menu and help-video rows.
 * Tapping a batch or adding one starts another activity for a result, and a matching result makes
 * onActivityResult tell the host listener and fetch the batches again.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.nedstark.icsa.R;

import app.analytics.ScreenAnalytics;
import app.base.BaseFragment;
import app.payment.tabs.TabPagerAdapter;
import app.tutor.batches.list.BatchListPresenter;
import app.tutor.batches.list.BatchListView;
import app.tutor.batches.list.BatchSearchQueryListener;
import core.app.main.ui.tutor.home.batches.BatchTabFactory;
import app.tutor.batches.list.SearchableCourseList;
import app.deeplink2.AppConstants;
import app.deeplink2.DeeplinkRouter;
import app.deeplink2.ErrorLogger;
import app.deeplink2.MessageUtils;

import ext.tracking.screens.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import javax.inject.Inject;

/**
 * Extends {@link BaseFragment}
 */
public class BatchesFragment extends BaseFragment implements BatchListView {

    /**
     * Argument key for the code of a batch to open automatically once the list has loaded.
     */
    private static final String PARAM_BATCH_CODE = "param_batch_code";

    /**
     * Argument key for the details tab to open; the same key is reused as the tab extra on the
     * details intent.
     */
    private static final String PARAM_OPEN_TAB = "param_open_tab";

    /**
     * Both are read from the arguments in initViews. openNotifiedBatch sets both to null once the
     * pending batch is found or the lookup throws, so the batch is opened at most once. Until
     * then, pendingOpenTab also applies to ordinary taps on a batch.
     */
    public String pendingBatchCode, pendingOpenTab;

    /**
     * Injected in setupViews and null before that, which is why several callbacks below check it
     * first.
     */
    @Inject
    public BatchListPresenter<BatchListView> presenter;

    public RecyclerView recyclerView;

    public TextView tv_batch_count;

    public TextView tv_sort_type;

    public LinearLayout ll_sort_type;

    public View ll_no_batches;

    public SwipeRefreshLayout swipe_refresh_layout;

    public TextView tv_no_batch_text;

    public View banner_offline;

    public LinearLayout ll_help_videos_center;

    public LinearLayout ll_help_videos;

    public SearchView svBatches;

    public LinearLayout llSearchLayout;

    public TextView tvSearch;

    /**
     * Set from the host context in onAttach and cleared in onDestroy.
     */
    public BatchesFragmentListener listener;

    /**
     * Only cancelled here, in onDestroy, when it is non-null.
     */
    public Timer debounceTimer;

    /**
     * Classroom-batch adapter, created once in initViews and kept across reloads; the RecyclerView
     * may switch to onlineAdapter and back to it.
     */
    public BatchListAdapter adapter;

    public Timer timer;

    /**
     * Filled by setupHelpVideos; the row click listeners read these fields at tap time, not when
     * the listeners are set.
     */
    public HelpVideoData bottomHelpVideo = null;
    public HelpVideoData centerHelpVideo = null;

    public final Handler handler = new Handler();

    /**
     * Anchored to the sort row. The label it writes into tv_sort_type is the only record of the
     * current sort, and applySortOrder reads it back after each load.
     */
    public PopupMenu sortMenu;

    /**
     * Shown in place of adapter when there are online batches but no classroom batches.
     */
    public SearchableCourseList onlineAdapter;

    public BatchesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this rather than the empty constructor, because initViews reads both values from the
     * arguments bundle. Either value may be null, meaning nothing to open or no tab.
     */
    public static BatchesFragment newInstance(String batchCode, String openTab) {
        Bundle args = new Bundle();
        args.putString(PARAM_BATCH_CODE, batchCode);
        args.putString(PARAM_OPEN_TAB, openTab);
        BatchesFragment fragment = new BatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        // getArguments() must be non-null here, which holds when the fragment is created through
        // newInstance.
        pendingBatchCode = getArguments().getString(PARAM_BATCH_CODE);
        pendingOpenTab = getArguments().getString(PARAM_OPEN_TAB);

        tv_no_batch_text.setText("Add your first batch");

        // The adapter must exist before the search, sort and refresh setup below, whose callbacks
        // use it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BatchListAdapter(getActivity(), new ArrayList<>());
        // Keeps the count label in step with the adapter after a search narrows the list.
        adapter.setItemListener(() -> {
            updateBatchCount(adapter.getItemCount());
        });

        // openStudents forces the students tab; otherwise the tab from the arguments is used while
        // one is still pending.
        adapter.setBatchClickListener((batch, openStudents) -> {
            // Analytics failures are logged and never stop the navigation below.
            try {
                HashMap<String, Object> props = new HashMap<>();
                props.put("batchId", batch.getBatchId());
                props.put("batchCode", batch.getBatchCode());
                props.put("batchName", batch.getName());
                ScreenAnalytics.INSTANCE.openBatch(requireContext(), props);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }

            if (openStudents)
                openBatchDetails(batch, StudentsFragment.TAB_STUDENTS);
            else
                openBatchDetails(batch, pendingOpenTab);
        });

        onlineAdapter = new SearchableCourseList(getActivity(), new ArrayList<>());

        recyclerView.setAdapter(adapter);
        // A refresh fetches the batches again and collapses the search view.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (!isLoading()) {
                presenter.fetchBatches();
                if (svBatches != null) {
                    svBatches.setIconified(true);
                }
            }
        });
        // setupSearchView and setupSortMenu rely on the bound views and on adapter created above.
        setupSearchView();
        timer = new Timer();
        setupSortMenu();
        // Tells the host that the views are configured.
        listener.onBatchesLoaded();
        // Reads the presenter, so it depends on setupViews having already injected it.
        setupHelpVideos();
    }

    /**
     * Request code 1011 must match the case in onActivityResult that reloads batches when the
     * details screen returns RESULT_BATCH_CHANGED.
     */
    public final void openBatchDetails(BatchList batch, String tab) {
        Intent intent = new Intent(getActivity(), BatchDetailsActivity.class);
        intent.putParcelableArrayListExtra("param_students", batch.getStudents());
        intent.putExtra("param_batch_details", new BatchBaseModel(batch));
        intent.putExtra("param_coowner_settings", batch.getBatchCoownerSettings());
        // A null or empty tab adds no extra to the intent.
        if (!TextUtils.isEmpty(tab)) {
            intent.putExtra(PARAM_OPEN_TAB, tab);
        }
        startActivityForResult(intent, 1011);
    }

    @Override
    public void showBatches(TotalBatchesModel.TotalBatches batches) {
        // Four cases. With 2 online and 3 classroom batches, the classroom list, the offline
        // banner and the online-batch pager all show, and the count reads 3 CLASSROOM BATCHES.
        // With 2 online and no classroom batches, the online list replaces the adapter and the
        // count label is left unchanged. With only classroom batches, the pager is untouched. With
        // neither, the empty view shows.
        if (batches.getOnlineBatchList() != null && batches.getOnlineBatchList().size() >= 1) {
            if (batches.getBatchesList() != null && batches.getBatchesList().size() >= 1) {
                ll_no_batches.setVisibility(View.GONE);
                banner_offline.setVisibility(View.VISIBLE);
                onOnlineBatchCountChanged(batches.getOnlineBatchList().size());
                showBatchTour(batches.getOnlineBatchList());
                updateBatchCount(batches.getBatchesList().size());
                adapter.updateBatches(batches.getBatchesList());
                recyclerView.setAdapter(adapter);
            } else {
                // Emptied so the classroom adapter holds no rows from an earlier load while the
                // online list is shown.
                adapter.clearBatches();
                banner_offline.setVisibility(View.GONE);
                ll_no_batches.setVisibility(View.GONE);
                onlineAdapter.clearBatches();
                onlineAdapter.addBatches(batches.getOnlineBatchList());
                recyclerView.setAdapter(onlineAdapter);
            }
        } else {
            if (batches.getBatchesList() != null && batches.getBatchesList().size() >= 1) {
                ll_no_batches.setVisibility(View.GONE);
                banner_offline.setVisibility(View.VISIBLE);
                updateBatchCount(batches.getBatchesList().size());
                adapter.updateBatches(batches.getBatchesList());
                recyclerView.setAdapter(adapter);
            } else {
                ll_no_batches.setVisibility(View.VISIBLE);
                banner_offline.setVisibility(View.GONE);
                adapter.clearBatches();
            }
        }
        // Runs in every case, so a reload keeps the sort the user picked.
        applySortOrder();
        // Posted so the lookup runs after the RecyclerView has laid out the new rows and their
        // view holders exist.
        recyclerView.post(this::openNotifiedBatch);
    }

    /**
     * Builds the online-batch pager. At most six online batches become pages, so with 10 online
     * batches only indexes 0 to 5 are added. Each page takes 0.8 of the pager width.
     */
    public final void showBatchTour(ArrayList<BatchList> onlineBatchList) {
        TabPagerAdapter adapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.setPageWidth(0.8f);
        for (int i = 0; i < onlineBatchList.size() && i < 6; i++) {
            adapter.addFragment(BatchTabFactory.factory.createTab(onlineBatchList.get(i)));
        }
        // getView() must be non-null, so this only works while the fragment's view exists.
        ViewPager onlineBatches = getView().findViewById(R.id.vp_online_batches);
        onlineBatches.setAdapter(adapter);
        onlineBatches.setVisibility(View.VISIBLE);
    }

    public final void onOnlineBatchCountChanged(int count) {

    }

    /**
     * Only exactly 1 uses the singular: 1 gives 1 CLASSROOM BATCH, while 0 and 2 give 0 CLASSROOM
     * BATCHES and 2 CLASSROOM BATCHES. Locale.ENGLISH fixes the digit format whatever the device
     * locale.
     */
    public final void updateBatchCount(int batchesCount) {
        if (batchesCount == 1) {
            tv_batch_count.setText(String.format(Locale.ENGLISH, "%d CLASSROOM BATCH", batchesCount));
        } else {
            tv_batch_count.setText(String.format(Locale.ENGLISH, "%d CLASSROOM BATCHES", batchesCount));
        }
    }

    /**
     * Binding must come before injection and attachView; initViews runs after them (BaseFragment
     * calls it once the view is created), because it uses both the views and the presenter.
     */
    public final void setupViews(View view) {
        // ButterKnife fills the view fields through BatchesFragment_ViewBinding, and the returned
        // unbinder is handed to setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onStopView() {
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public void showProgressDialog() {
        swipe_refresh_layout.setRefreshing(true);
    }

    @Override
    public boolean isLoading() {
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    @Override
    public void onPermissionsGranted() {
        // Skipped until setupViews has injected the presenter.
        if (presenter != null) {
            EventLogger.trackScreen("SCREEN_BATCH_DETAILS");
            presenter.fetchBatches();
            setDataLoaded(true);
        }
    }

    public void clearSearchFilter() {
        if (adapter != null) {
            adapter.getFilter().filter("");
        }
    }

    /**
     * Matches by batch code against the classroom adapter's rows only. A code for a batch that
     * appears only in the online list is never matched. If nothing matches, the pending values
     * stay set and the next showBatches tries again.
     */
    public final void openNotifiedBatch() {
        try {
            ArrayList<BatchList> batchList = adapter.getBatches();
            if (pendingBatchCode != null) {
                for (int i = 0; i < batchList.size(); i++) {
                    if (batchList.get(i).getBatchCode().equals(pendingBatchCode)) {
                        // The click goes through the row's card view and so reuses the adapter's
                        // normal click path. It happens only when a view holder exists for that
                        // position, which needs the row to be laid out; the pending values are
                        // cleared either way.
                        if (recyclerView.findViewHolderForAdapterPosition(i) != null && recyclerView.findViewHolderForAdapterPosition(i).itemView != null)
                            recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.card_view).performClick();
                        pendingBatchCode = pendingOpenTab = null;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MessageUtils.log("Handle notification ERROR : ");
            pendingBatchCode = pendingOpenTab = null;
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host activity. onBatchChanged is called after a batch was created or
     * changed, and onBatchesLoaded at the end of initViews.
     */
    public interface BatchesFragmentListener {
        void onBatchChanged();

        void onBatchesLoaded();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1231 comes from onAddBatchClicked and 1011 from openBatchDetails; each notifies the host
        // and reloads. Any other request code, and any other result code, is ignored.
        switch (requestCode) {
            case 1231:
                if (resultCode == Activity.RESULT_OK) {
                    listener.onBatchChanged();
                    presenter.fetchBatches();
                }
                break;

            case 1011:
                if (resultCode == BatchDetailsActivity.RESULT_BATCH_CHANGED) {
                    listener.onBatchChanged();
                    presenter.fetchBatches();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws, so listener is non-null
        // from here until onDestroy clears it.
        if (context instanceof BatchesFragmentListener) {
            listener = (BatchesFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_batch_list, container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.clearSession();
        }
        listener = null;
        // Timer.cancel discards any tasks still scheduled, so none of them run after the fragment
        // is destroyed.
        if (debounceTimer != null) {
            debounceTimer.cancel();
        }
        super.onDestroy();
    }

    public void onSearchClicked() {
        // Only expands a collapsed search view, hiding the tvSearch label over it; a tap while
        // search is already open does nothing.
        if (svBatches.isIconified()) {
            tvSearch.setVisibility(View.GONE);
            svBatches.setIconified(false);
        }
    }

    public void onSortBatchListClicked() {
        sortMenu.show();
    }

    public void onAddBatchClicked() {

        // Ignored until the presenter is injected.
        if (presenter == null) return;

        // Premium tutors get the create screen, whose result comes back as 1231; all others see
        // the upgrade dialog instead.
        if (presenter.isPremium()) {
            AppConstants.logEvent(getActivity(), "Batch add icon click");
            Intent intent = new Intent(getActivity(), CreateBatchActivity.class);
            startActivityForResult(intent, 1231);
        } else {
            UpgradeProTutorFragment upgradeProTutorFragment = new UpgradeProTutorFragment();
            upgradeProTutorFragment.show(getChildFragmentManager(), UpgradeProTutorFragment.TAG);
        }
    }

    public void setupSearchListener() {
        // If the host is not a BaseHomeActivity, the cast throws; the exception is logged and no
        // search listener is set.
        try {
            ((BaseHomeActivity) getActivity()).setSearchListener((String title, String searchText) -> {
                // The activity passes the current tab's title with each query, and only the
                // batches tab's title filters this list.
                if (title.equals(getString(R.string.view_pager_home_batches))) {
                    adapter.getFilter().filter(searchText);
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public final void setupHelpVideos() {

        // Does nothing at all when the presenter returns no help-video list.
        if (presenter.getHelpVideos() != null) {
            for (HelpVideoData videoData : presenter.getHelpVideos()) {
                if (videoData == null) continue;
                // If several entries share a type, the last one in the list wins.
                if (videoData.getType().equals(AppConstants.HelpVideoType.HOME_BOTTOM.getValue()))
                    bottomHelpVideo = videoData;

                if (videoData.getType().equals(AppConstants.HelpVideoType.HOME_CENTER.getValue()))
                    centerHelpVideo = videoData;
            }

            // Each row shows only when its video was found and the tutor is onboarded.
            if (bottomHelpVideo == null || !presenter.isOnboarded()) {
                ll_help_videos.setVisibility(View.GONE);
            } else {
                ll_help_videos.setVisibility(View.VISIBLE);

                ((TextView) ll_help_videos.findViewById(R.id.tv_help_text))
                        .setText(bottomHelpVideo.getButtonText());
            }

            if (centerHelpVideo == null || !presenter.isOnboarded()) {
                ll_help_videos_center.setVisibility(View.GONE);
            } else {
                ll_help_videos_center.setVisibility(View.VISIBLE);

                ((TextView) ll_help_videos_center.findViewById(R.id.tv_help_text))
                        .setText(centerHelpVideo.getButtonText());
            }

            // Listeners are set even on hidden rows.
            ll_help_videos.setOnClickListener(view -> DeeplinkRouter.INSTANCE.openHelpVideo(getActivity(), bottomHelpVideo));

            ll_help_videos_center.setOnClickListener(view -> DeeplinkRouter.INSTANCE.openHelpVideo(getActivity(), centerHelpVideo));
        }
    }

    public final void setupSortMenu() {
        sortMenu = new PopupMenu(getActivity(), ll_sort_type);
        MenuInflater inflater = sortMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_batches_sort, sortMenu.getMenu());

        // Returning true marks the item as handled; any other item id falls through to false.
        sortMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.sort_option_batch_name:
                    tv_sort_type.setText(R.string.sort_by_batch_name);
                    adapter.sortByName();
                    return true;
                case R.id.sort_option_course_name:
                    tv_sort_type.setText(R.string.sort_by_course_name);
                    adapter.sortByCourse();
                    return true;
            }
            return false;
        });
    }

    public final void setupSearchView() {
        // search_plate is the SearchView's internal query area; only its background colour
        // changes.
        svBatches.findViewById(R.id.search_plate)
                .setBackgroundColor(getResources().getColor(R.color.white));
        svBatches.setOnSearchClickListener(v -> tvSearch.setVisibility(View.GONE));
        // Returning false leaves the SearchView's own close handling in place while the label is
        // shown again.
        svBatches.setOnCloseListener(() -> {
            tvSearch.setVisibility(View.VISIBLE);
            return false;
        });

        svBatches.setOnQueryTextListener(new BatchSearchQueryListener(this));
    }

    public final void applySortOrder() {
        // The label text is the sort state and is matched against both sort strings. Any other
        // text is replaced with the batch-name sort, so a fresh list is sorted by name.
        if (tv_sort_type.getText().equals(getString(R.string.sort_by_batch_name))) {
            adapter.sortByName();
        } else if (tv_sort_type.getText().equals(getString(R.string.sort_by_course_name))) {
            adapter.sortByCourse();
        } else {
            tv_sort_type.setText(getString(R.string.sort_by_batch_name));
            adapter.sortByName();
        }
    }

    /**
     * These static accessors let other classes read this instance's timer, adapter and handler;
     * setTimer stores the given timer and returns it.
     */
    public static Timer getTimer(BatchesFragment fragment) {
        return fragment.timer;
    }

    public static Timer setTimer(BatchesFragment fragment, Timer timer) {
        fragment.timer = timer;
        return timer;
    }

    public static BatchListAdapter getAdapter(BatchesFragment fragment) {
        return fragment.adapter;
    }

    public static Handler getHandler(BatchesFragment fragment) {
        return fragment.handler;
    }
}
