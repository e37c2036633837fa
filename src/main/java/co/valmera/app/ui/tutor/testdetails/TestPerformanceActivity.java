/*
 * The test screen for tutors: a tabbed pager with results, marks, the batch leaderboard and, for
 * online tests, the institute leaderboard. onCreate reads the test from the intent, builds the
 * tabs, and then fetches the stats by batch test id. The stats come back in showBatchStats, which
 * passes them to both the results and marks fragments. The marks fragment saves through this
 * activity's presenter. Saved marks come back through onStatsUploaded, onStatsEdited or
 * onSectionsEdited; all three refetch and switch to the results tab. Saved sections come back
 * through onSectionsUpdated, which refetches but stays on the marks tab. Deletion goes through a
 * ConfirmDialog and ends in navigateAfterDelete.
 */
package co.valmera.app.ui.tutor.testdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment;

import app.adapters.LeaderboardFragment;
import app.deeplink2.AppConstants;
import app.payment.dialog.ConfirmDialog;
import app.test.sections.ui.TestPerformanceActionHandler;
import app.test.sections.ui.TestPerformancePresenter;
import app.test.sections.ui.TestPerformanceView;

import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

/**
 * A test of a batch as its tutors see it: the results, the marks and sections, the batch's
 * leaderboard and, for an online test, the institute's; the test can be deleted.
 */
public class TestPerformanceActivity extends BaseActivity implements TestPerformanceView {

    private static final String PARAM_TEST = "param_test";

    /**
     * Shared with the marks fragment, which calls its save methods directly.
     */
    @Inject
    public TestPerformancePresenter<TestPerformanceView> presenter;

    public ViewPager view_pager;
    public HomePagerAdapter pagerAdapter;
    /**
     * Both fragments are kept so that fetched stats can be passed to them.
     */
    public TestStatsFragment statsFragment;
    public EditTestMarksFragment marksFragment;

    private TestBaseModel test;
    /**
     * The latest fetched stats; null until the first fetch returns.
     */
    private BatchStats batchStats;
    private ConfirmDialog deleteDialog;

    public static Intent getIntent(Context context, TestBaseModel test) {
        return new Intent(context, TestPerformanceActivity.class).putExtra(PARAM_TEST, test);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_performance);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        test = getIntent().getParcelableExtra(PARAM_TEST);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(test.getTestName());
        // Any test type other than Online is handled as an offline test.
        boolean online = test.getTestType() == AppConstants.TestType.Online.getValue();
        // For example, an online test with test id 40 and batch test id 7 gives both leaderboards
        // 40, and the batch leaderboard also gets 7; an offline test gives the batch leaderboard 7
        // and 7.
        int leaderboardTestId = online ? test.getTestId() : test.getBatchTestId();
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        statsFragment = TestStatsFragment.newInstance(test);
        pagerAdapter.addTab(getString(R.string.test_results), statsFragment);
        marksFragment = EditTestMarksFragment.newInstance(test);
        pagerAdapter.addTab(getString(R.string.test_marks), marksFragment);
        pagerAdapter.addTab(getString(R.string.leaderboard), LeaderboardFragment.newInstance("BATCH", leaderboardTestId, test.getBatchTestId()));
        if (online) {
            // The institute leaderboard tab is added only for online tests, so the pager has three
            // or four tabs.
            pagerAdapter.addTab(getString(R.string.institute_leaderboard), LeaderboardFragment.newInstance("INSTITUTE", leaderboardTestId));
        }
        view_pager = findViewById(R.id.view_pager);
        view_pager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every tab's fragment around while another tab is
        // shown, so the stats and marks fragments can still be updated.
        view_pager.setOffscreenPageLimit(pagerAdapter.getCount());
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(view_pager);
        // Fetched last, after the fragments exist, because the answer is passed on to them.
        presenter.fetchTestStats(test.getBatchTestId());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public BatchStats getBatchStats() {
        return batchStats;
    }

    @Override
    public void showBatchStats(BatchStats batchStats) {
        this.batchStats = batchStats;
        // The marks fragment stores the stats even before its view exists and shows them once the
        // view is created.
        statsFragment.showStats(batchStats);
        marksFragment.showStats(batchStats);
    }

    @Override
    public void showStatsError() {
        // Only the results tab shows a load error.
        statsFragment.showStatsError();
    }

    /**
     * Shows the page of that title (a tab of this screen).
     */
    public void showPage(String title) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // The title must match a title given in addTab character for character. If no title
            // matches, the current page stays.
            if (title.contentEquals(pagerAdapter.getPageTitle(i))) {
                view_pager.setCurrentItem(i);
            }
        }
    }

    public void onDeleteClicked() {
        deleteDialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.delete),
                getString(R.string.delete_test), getString(R.string.delete_test_message, test.getTestName()));
        deleteDialog.setListener(new TestPerformanceActionHandler(this));
        deleteDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public void showSmsStatus(boolean isSendingSms) {
        // The toast appears only when an SMS went out; otherwise nothing is shown.
        if (isSendingSms) {
            showToast(getString(R.string.marks_sms_sent));
        }
    }

    /**
     * Marks were saved: the results load again and show.
     */
    private void onMarksSaved() {
        showMessage(getString(R.string.marks_saved));
        // The refetch brings both tabs up to the saved values; then the results tab is shown.
        presenter.fetchTestStats(test.getBatchTestId());
        showPage(getString(R.string.test_results));
    }

    @Override
    public void onStatsUploaded() {
        onMarksSaved();
    }

    @Override
    public void onStatsEdited() {
        onMarksSaved();
    }

    @Override
    public void onSectionsEdited() {
        onMarksSaved();
    }

    /**
     * The sections were saved: each student's marks of each can be entered now.
     */
    @Override
    public void onSectionsUpdated() {
        showMessage(getString(R.string.sections_saved));
        // The screen stays on the marks tab. The refetch makes the shown sections equal to the
        // saved ones, which opens marks entry by section.
        presenter.fetchTestStats(test.getBatchTestId());
    }

    @Override
    public void onDeleteSucceeded() {
        showToast(getString(R.string.test_deleted));
    }

    @Override
    public void navigateAfterDelete() {
        // Returns RESULT_OK to the launching screen and closes this one.
        setResult(RESULT_OK);
        finish();
    }

    public static TestBaseModel getTest(TestPerformanceActivity activity) {
        return activity.test;
    }

    public static ConfirmDialog getDeleteDialog(TestPerformanceActivity activity) {
        return activity.deleteDialog;
    }
}
