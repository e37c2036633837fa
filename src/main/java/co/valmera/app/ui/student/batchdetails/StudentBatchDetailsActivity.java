/*
 * Shows one batch with a tab for each enabled section. onCreate binds the views, injects and
 * attaches the presenter, reads the batch from the intent, shows its name and course, and asks for
 * the tab settings. showTabSettings then keeps the active tabs and sorts them with
 * BatchTabOrderComparator. It builds a page for each key that tabFragment knows and opens the page
 * named by PARAM_OPEN_TAB. tabKeys records each page's key in pager order, which showTab uses to
 * jump to a tab by key.
 */
package co.valmera.app.ui.student.batchdetails;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;

import app.batch.presenter.BatchDetailsContract;
import app.batch.presenter.BatchDetailsView;
import app.batch.presenter.BatchPageChangeListener;
import app.batch.presenter.BatchTabOrderComparator;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A batch of a student (or of a parent's child): its name, course and subject, and its tabs in
 * the order the tutor saved, each tab that is on and whose page has come with its area.
 */
public class StudentBatchDetailsActivity extends BaseActivity implements BatchDetailsView {

    /**
     * Public so other screens can put the batch and the tab to open into the intent.
     */
    public static final String PARAM_BATCH_DETAILS = "param_batch_details";
    public static final String PARAM_OPEN_TAB = "param_open_tab";

    public BatchDetailsContract<BatchDetailsView> presenter;

    public TextView tv_batch_name;
    public TextView tv_batch_course;
    public TabLayout tab_layout;
    public ViewPager view_pager;

    public BatchBaseModel batch;
    /**
     * The batch's tabs that are on, in their saved order.
     */
    public ArrayList<SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel> tabs = new ArrayList<>();
    public HomePagerAdapter pagerAdapter;
    /**
     * Runs parallel to the pager: tabKeys.get(i) is the key of page i, because a key is added only
     * together with its page.
     */
    private final ArrayList<String> tabKeys = new ArrayList<>();
    public boolean homeworkSelected;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_batch_details);
        // Binding comes first so the text views exist before they are filled; attachView comes
        // before fetchTabSettings, whose answer arrives at showTabSettings.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The batch must be in the intent; without it, the next line throws NullPointerException.
        batch = getIntent().getParcelableExtra(PARAM_BATCH_DETAILS);
        tv_batch_name.setText(batch.getName());
        tv_batch_course.setText(getString(R.string.batch_course_subject, batch.getCourseName(), batch.getSubjectName()));
        presenter.fetchTabSettings(batch.getBatchCode());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showTabSettings(SoldaNixOrderSettings soldaNixOrderSettings) {
        // Cleared first so that a second settings reply rebuilds the list instead of adding
        // duplicates.
        tabs.clear();
        for (SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel tab : soldaNixOrderSettings.getSoldaNixBaseModel().getTabs()) {
            // isActive is an int flag, and only 1 counts as on.
            if (tab.getIsActive() == 1) {
                tabs.add(tab);
            }
        }
        // Sorted in place before the pages are built, so the pager order follows the comparator.
        Collections.sort(tabs, new BatchTabOrderComparator(this));
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        tabKeys.clear();
        // A null or unmatched key leaves openPage at 0, the first page.
        String openTab = getIntent().getStringExtra(PARAM_OPEN_TAB);
        int openPage = 0;
        for (SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel tab : tabs) {
            Fragment page = tabFragment(tab.getKey());
            if (page != null) {
                // openPage takes the count before adding, which is this tab's index; a key with no
                // page is skipped, so with OVERVIEW, STUDENTS and HOMEWORK active, HOMEWORK is
                // page 1.
                if (tab.getKey().equals(openTab)) {
                    openPage = pagerAdapter.getCount();
                }
                pagerAdapter.addTab(tab.getLabel(), page);
                tabKeys.add(tab.getKey());
            }
        }
        view_pager.setAdapter(pagerAdapter);
        tab_layout.setupWithViewPager(view_pager);
        // Set after setupWithViewPager so the tab strip also marks the opened page.
        view_pager.setCurrentItem(openPage);
        view_pager.addOnPageChangeListener(new BatchPageChangeListener(this));
    }

    /**
     * The page of a tab by its key (OVERVIEW, ANNOUNCEMENTS, TESTS, ...), or null for a tab that
     * has no student page (the tutors' STUDENTS tab).
     */
    public Fragment tabFragment(String key) {
        // Key matching is exact and case-sensitive, and a null key makes the switch throw
        // NullPointerException.
        switch (key) {
            case "OVERVIEW":
                return co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment.newInstance(batch);
            case "ANNOUNCEMENTS":
                return AnnouncementHistoryFragment.newInstance(batch);
            case "RESOURCES":
                return ResourcesFragment.newInstance(batch);
            case "HOMEWORK":
                return HomeworkFragment.newInstance(batch);
            case "ATTENDANCE":
                // The null student makes the attendance page load the signed-in student's own
                // months, with rating allowed.
                return StudentAttendanceFragment.newInstance(batch.getBatchCode(), null);
            case "TESTS":
                return co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment.newInstance(batch);
            default:
                return null;
        }
    }

    /**
     * Shows the page of a tab by its key, when the batch has it (the overview's notices link).
     */
    public void showTab(String key) {
        // A key whose tab is off, unknown or has no page is ignored, and the current page stays.
        if (tabKeys.contains(key)) {
            view_pager.setCurrentItem(tabKeys.indexOf(key));
        }
    }

    /**
     * Static accessors that let other classes read the pager adapter and set homeworkSelected.
     */
    public static HomePagerAdapter getPagerAdapter(StudentBatchDetailsActivity activity) {
        return activity.pagerAdapter;
    }

    public static void setHomeworkSelected(StudentBatchDetailsActivity activity, boolean homeworkSelected) {
        activity.homeworkSelected = homeworkSelected;
    }
}
