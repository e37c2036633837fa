/*
 * Reads its batch from the arguments, builds two adapters that share one presenter (open tests and
 * past tests), and asks the presenter for the batch's tests. showBatchTests fills both lists, and
 * onFilterApplied decides which headings show. Rows, search and the add button call back through
 * listener classes; the static accessors expose private state to code outside this class. Every
 * screen it opens for a result uses REQUEST_CREATE_TEST, so returning from any of them reloads the
 * lists. initViews uses the views bound and the presenter attached in onCreateView.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;

import app.base.BaseFragment;
import app.ui.batchtests.BatchTestsPresenter;
import app.ui.batchtests.BatchTestsView;
import app.ui.batchtests.SearchCloseListener;
import app.ui.batchtests.SearchHideClickListener;
import app.ui.batchtests.SearchQueryListener;
import app.ui.batchtests.TestActionListener;
import app.ui.batchtests.TestViewListener;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A batch's tests tab, for its tutors and its students: the tests still open and the past ones,
 * searched by name; a test opens its results, a student takes an open online test, a tutor adds
 * a test.
 */
public class BatchDetailsTestsFragment extends BaseFragment implements BatchTestsView, BatchTestsAdapter.FilterHelper,
        BatchDetailsActivity.ReloadableTab {

    private static final String PARAM_BATCH = "param_batch";
    /**
     * Shared by the create-test, test-taking and tutor results screens, so returning from any of
     * them triggers a reload.
     */
    private static final int REQUEST_CREATE_TEST = 1301;

    @Inject
    public BatchTestsPresenter<BatchTestsView> presenter;

    public SearchView search_view;
    public TextView tv_search;
    public TextView tv_no_tests;
    public TextView tv_ongoing;
    public TextView tv_past;
    public View tv_add_test;
    public View fab_add_test;
    public RecyclerView rv_ongoing_tests;
    public RecyclerView rv_past_tests;

    private BatchBaseModel batch;
    private BatchCoownerSettings batchPermissions;
    private BatchTestsAdapter ongoingTestsAdapter;
    private BatchTestsAdapter pastTestsAdapter;

    public static BatchDetailsTestsFragment newInstance(BatchBaseModel batch) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        BatchDetailsTestsFragment fragment = new BatchDetailsTestsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_tests, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        batch = requireArguments().getParcelable(PARAM_BATCH);
        // A batch that is not a BatchList, or that has no co-owner settings, gets a default
        // BatchCoownerSettings, so hasTestPermission has an object to ask once this has run.
        batchPermissions = batch instanceof BatchList && ((BatchList) batch).getBatchCoownerSettings() != null
                ? ((BatchList) batch).getBatchCoownerSettings() : new BatchCoownerSettings();
        // The open-tests list (flag true) uses TestActionListener and can show the attempt button;
        // the past list uses TestViewListener. Both report search changes to this fragment.
        ongoingTestsAdapter = new BatchTestsAdapter(requireContext(), presenter, true, new TestActionListener(this), this);
        pastTestsAdapter = new BatchTestsAdapter(requireContext(), presenter, false, new TestViewListener(this), this);
        rv_ongoing_tests.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_ongoing_tests.setAdapter(ongoingTestsAdapter);
        rv_past_tests.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_past_tests.setAdapter(pastTestsAdapter);
        search_view.setOnQueryTextListener(new SearchQueryListener(this));
        search_view.setOnSearchClickListener(new SearchHideClickListener(this));
        search_view.setOnCloseListener(new SearchCloseListener(this));
        // Only an onboarded user sees the add-test controls; the same check sends a test tap to
        // the tutor view in openTestForStudent.
        tv_add_test.setVisibility(presenter.isOnboarded() ? View.VISIBLE : View.GONE);
        fab_add_test.setVisibility(presenter.isOnboarded() ? View.VISIBLE : View.GONE);
        setDataLoaded(true);
        reload();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * The presenter shows its progress through the screen (showLoading): it goes with the fragment's.
     */
    @Override
    public void onStopView() {
        super.onStopView();
        hideLoading();
    }

    @Override
    public void onPermissionsGranted() {
        reload();
    }

    @Override
    public void reload() {
        // Each load asks by batch code; the result comes back through showBatchTests.
        presenter.loadBatchTests(batch.getBatchCode());
    }

    @Override
    public void showBatchTests(ArrayList<TestBaseModel> ongoingTests, ArrayList<TestBaseModel> pastTests) {
        ongoingTestsAdapter.setTests(ongoingTests);
        pastTestsAdapter.setTests(pastTests);
        // setTests drops any active search, so the headings are reset to match the full lists.
        onFilterApplied();
    }

    @Override
    public void onFilterApplied() {
        // For example, 0 open and 3 past tests show only the past heading; with 0 and 0, both
        // headings hide and tv_no_tests shows.
        tv_ongoing.setVisibility(ongoingTestsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        tv_past.setVisibility(pastTestsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        tv_no_tests.setVisibility(ongoingTestsAdapter.getItemCount() + pastTestsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A student's open online test: its page opens in the test screen.
     */
    @Override
    public void showTestLink(TestLinkModel.TestLink testLink, TestBaseModel testBaseModel) {
        // Launched with the shared request code, so the lists reload after the test page closes.
        startActivityForResult(WebTestActivity.getIntent(requireContext(), testLink.getUrl(), testBaseModel.getTestName()), REQUEST_CREATE_TEST);
    }

    public void onAddTestClicked() {
        startActivityForResult(CreateTestActivity.getIntent(requireContext(), batch), REQUEST_CREATE_TEST);
    }

    public void onSearchClicked() {
        // The search label is hidden and the search box is opened in its place.
        tv_search.setVisibility(View.GONE);
        search_view.setIconified(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode is, including a cancel.
        if (requestCode == REQUEST_CREATE_TEST) {
            reload();
        }
    }

    /**
     * These static accessors take the fragment as a parameter and expose its private state to code
     * outside this class.
     */
    public static BatchTestsAdapter getOngoingTestsAdapter(BatchDetailsTestsFragment fragment) {
        return fragment.ongoingTestsAdapter;
    }

    public static BatchTestsAdapter getPastTestsAdapter(BatchDetailsTestsFragment fragment) {
        return fragment.pastTestsAdapter;
    }

    public static BatchBaseModel getBatch(BatchDetailsTestsFragment fragment) {
        return fragment.batch;
    }

    public static BatchCoownerSettings getBatchPermissions(BatchDetailsTestsFragment fragment) {
        return fragment.batchPermissions;
    }

    public static boolean hasTestPermission(BatchDetailsTestsFragment fragment) {
        // Reads batchPermissions as set in initViews; before initViews runs it is null.
        return fragment.batchPermissions.hasPermission(BatchCoownerSettings.PERMISSIONS.TEST);
    }

    /**
     * The test's results as its tutors see them (marks, sections, leaderboard).
     */
    public static void openTestForTutor(BatchDetailsTestsFragment fragment, TestBaseModel test, boolean ongoing) {
        // The test is given the batch code before it is put in the intent.
        test.setBatchCode(fragment.batch.getBatchCode());
        fragment.startActivityForResult(TestPerformanceActivity.getIntent(fragment.requireContext(), test), REQUEST_CREATE_TEST);
    }

    /**
     * The test's results for the user: the batch's own tutor (whose batch asks no permission) sees
     * them as its tutors do, a student or parent sees the student's.
     */
    public static void openTestForStudent(BatchDetailsTestsFragment fragment, TestBaseModel test, boolean ongoing) {
        if (fragment.presenter.isOnboarded()) {
            openTestForTutor(fragment, test, ongoing);
            return;
        }
        test.setBatchCode(fragment.batch.getBatchCode());
        // Started without a request code, so returning from the student view does not reload the
        // lists.
        fragment.startActivity(StudentTestPerformanceActivity.getIntent(fragment.requireContext(), test, ongoing));
    }
}
