/*
 * Builds a batch's tabbed screen from tab settings fetched by the injected presenter. onCreate
 * fills the header, registers two local broadcast receivers, and requests the tab settings and the
 * survey check. showSoldaNix then sorts the tabs, builds one page per active known key and records
 * the keys in tabKeys, parallel to the pager's pages, so a key's index is its page index. showTab,
 * getNoticesTab, getReloadableTab and onSettingsClicked all rely on that parallel list and on
 * pagerAdapter, which stays null until the settings arrive.
 */
package co.valmera.app.ui.tutor.batchdetails;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;

import app.batchdetails.BatchDetailsPresenter;
import app.batchdetails.BatchDetailsView;
import app.batchdetails.BatchNoticeReceiver;
import app.batchdetails.BatchReloadReceiver;
import app.batchdetails.BatchSurveyCallback;
import app.batchdetails.BatchTabPageChangeListener;
import app.batchdetails.SoldaNixOrderComparator;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * A classroom batch: its tabs in the order its tutor saved (each tab's page comes with its area),
 * its settings, and the batch's survey prompt. A change made in the settings (or a deleted batch)
 * closes it with 12322, so that the batch list loads the batch again.
 */
public class BatchDetailsActivity extends BaseActivity implements BatchDetailsView {

    /**
     * Intent extras: the batch to show, which onCreate requires, and an optional tab to open,
     * written as TAB_ followed by a tab key.
     */
    public static final String PARAM_BATCH_DETAILS = "param_batch_details";
    public static final String PARAM_OPEN_TAB = "param_open_tab";
    /**
     * Asks the shown tab to load its data again (e.g. after students were added to the batch).
     */
    public static final String ACTION_RELOAD = "INTENT_FILTER_RELOAD_BATCH";
    /**
     * Hands a notice sent to the batch ("param_new_announcement") to its notices tab.
     */
    public static final String ACTION_NEW_NOTICE = "INTENT_FILTER_NEW_ANNOUNCEMENT";
    public static final int RESULT_BATCH_CHANGED = 12322;
    /**
     * Request code that lets onActivityResult recognise the settings screen's answer.
     */
    private static final int REQUEST_SETTINGS = 1012;

    @Inject
    public BatchDetailsPresenter<BatchDetailsView> presenter;

    public TextView tv_batch_name;
    public TextView tv_batch_code;
    public TabLayout tab_layout;
    public ViewPager viewPager;
    public View fab_batch_details;

    private Unbinder unbinder;
    private BatchBaseModel batch;
    private HomePagerAdapter pagerAdapter;
    /**
     * Keys of the pages actually added, in page order.
     */
    private final ArrayList<String> tabKeys = new ArrayList<>();
    private boolean homeworkTabSelected;
    /**
     * Both receivers hold this activity; they are registered in onCreate and unregistered in
     * onDestroy.
     */
    private final BatchReloadReceiver reloadReceiver = new BatchReloadReceiver(this);
    private final BatchNoticeReceiver noticeReceiver = new BatchNoticeReceiver(this);

    /**
     * A page that loads its data again when asked to (ACTION_RELOAD).
     */
    public interface ReloadableTab {
        void reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_details);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The batch extra is required; every tab page and helper below reads this batch.
        batch = getIntent().getParcelableExtra(PARAM_BATCH_DETAILS);
        tv_batch_name.setText(batch.getName());
        tv_batch_code.setText(getString(R.string.batch_code_label, batch.getBatchCode()));
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver, new IntentFilter(ACTION_RELOAD));
        LocalBroadcastManager.getInstance(this).registerReceiver(noticeReceiver, new IntentFilter(ACTION_NEW_NOTICE));
        presenter.loadBatchTabSettings(batch.getBatchCode());
        presenter.checkSurveyMonkey(this);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(noticeReceiver);
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The page of a tab by the tab's key; the tabs whose areas have no page yet are left out.
     */
    private Fragment createTab(String key) {
        // A null return means the key has no page, and showSoldaNix skips that tab.
        switch (key) {
            case "OVERVIEW":
                return OverviewFragment.newInstance(batch);
            case "STUDENTS":
                return StudentsFragment.newInstance(batch);
            case "ANNOUNCEMENTS":
                return AnnouncementHistoryFragment.newInstance(batch);
            case "RESOURCES":
                return ResourcesFragment.newInstance(batch);
            case "HOMEWORK":
                return HomeworkFragment.newInstance(batch);
            case "TESTS":
                return co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment.newInstance(batch);
            default:
                return null;
        }
    }

    /**
     * The batch's active tabs in their order; the tab the batch was opened on (param_open_tab,
     * "TAB_" and its key) is shown first.
     */
    @Override
    public void showSoldaNix(SoldaNixOrderSettings tabsOrderSettings) {
        // Copied before sorting so the settings object's own list keeps its order.
        ArrayList<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel> tabs = new ArrayList<>(tabsOrderSettings.getSoldaNixBaseModel().getTabs());
        Collections.sort(tabs, new SoldaNixOrderComparator(this));
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        tabKeys.clear();
        int openTab = 0;
        for (SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel tab : tabs) {
            // Inactive tabs and unknown keys both produce no page.
            Fragment page = tab.getIsActive() == 1 ? createTab(tab.getKey()) : null;
            if (page != null) {
                if (("TAB_" + tab.getKey()).equals(getIntent().getStringExtra(PARAM_OPEN_TAB))) {
                    // The count before adding is the index this page will get. For example, with
                    // OVERVIEW active, STUDENTS inactive and HOMEWORK active, opening TAB_HOMEWORK
                    // gives index 1.
                    openTab = pagerAdapter.getCount();
                }
                pagerAdapter.addTab(tab.getLabel(), page);
                // Appended only when a page is added, so tabKeys stays aligned by index with the
                // pager.
                tabKeys.add(tab.getKey());
            }
        }
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen, with ViewPager's minimum of 1 when there are no
        // pages.
        viewPager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getCount()));
        tab_layout.setupWithViewPager(viewPager);
        // the first page shown loads itself; the listener refreshes the pages the tutor turns to
        viewPager.setCurrentItem(openTab);
        viewPager.addOnPageChangeListener(new BatchTabPageChangeListener(this));
    }

    @Override
    public void showSurvey(String surveyHash) {
        // Nothing happens unless the presenter accepts the survey key.
        if (presenter.isValidKey(surveyHash)) {
            String url = presenter.getSurveyLink(surveyHash);
            new BatchSurveyCallback(this, url, surveyHash).execute(url);
        }
    }

    /**
     * Shows the batch's tab of that key, if the batch has it.
     */
    public void showTab(String key) {
        // Keys the batch lacks are ignored, so indexOf is never used here with a missing key.
        if (tabKeys.contains(key)) {
            viewPager.setCurrentItem(tabKeys.indexOf(key));
        }
    }

    /**
     * The batch's notices tab.
     */
    public static AnnouncementHistoryFragment getNoticesTab(BatchDetailsActivity activity) {
        // The page index comes from the position of ANNOUNCEMENTS in tabKeys.
        return (AnnouncementHistoryFragment) activity.pagerAdapter.getFragment(activity.tabKeys.indexOf("ANNOUNCEMENTS"));
    }

    public static HomePagerAdapter getPagerAdapter(BatchDetailsActivity activity) {
        return activity.pagerAdapter;
    }

    public static void setHomeworkTabSelected(BatchDetailsActivity activity, boolean selected) {
        activity.homeworkTabSelected = selected;
    }

    /**
     * The shown tab when it can load again, or null.
     */
    public static ReloadableTab getReloadableTab(BatchDetailsActivity activity) {
        // Before the tab settings arrive there is no adapter, and with no tabs there is no current
        // page.
        if (activity.pagerAdapter == null || activity.pagerAdapter.getCount() == 0) {
            return null;
        }
        Fragment page = activity.pagerAdapter.getFragment(activity.viewPager.getCurrentItem());
        return page instanceof ReloadableTab ? (ReloadableTab) page : null;
    }

    public HashMap<String, Object> getAnalyticsProperties() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("batchId", batch.getBatchId());
        properties.put("batchCode", batch.getBatchCode());
        properties.put("batchName", batch.getName());
        return properties;
    }

    public void onFabClicked() {
        startActivity(AddStudentsActivity.getIntent(this, batch));
    }

    /**
     * The settings edit the batch's timings from the days its overview shows.
     */
    public void onSettingsClicked() {
        // Defaults to the plain day list; the overview's timings replace it only when that tab
        // exists and its presenter has loaded the batch details.
        ArrayList<Day> days = Day.getDaysList(false);
        if (tabKeys.contains("OVERVIEW")) {
            OverviewFragment overview = (OverviewFragment) pagerAdapter.getFragment(tabKeys.indexOf("OVERVIEW"));
            if (overview.presenter.getBatchDetails() != null) {
                days = overview.presenter.toDayList(overview.presenter.getBatchDetails().getTimings());
            }
        }
        startActivityForResult(DrasaVexActivity.getIntent(this, batch, days), REQUEST_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a settings screen that returns RESULT_OK closes this one; any other result leaves
        // it open.
        if (requestCode == REQUEST_SETTINGS && resultCode == RESULT_OK) {
            setResult(RESULT_BATCH_CHANGED);
            finish();
        }
    }
}
