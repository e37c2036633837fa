/*
 * Builds the student home's five tabs in a fixed order: dashboard, batches, chats, timetable,
 * store. It keeps the dashboard and batches fragments in fields, so the action button can tell the
 * batches tab apart. On a fresh start after signup, it shows the free material dialog once.
 */
package co.valmera.app.ui.student.home;

import android.os.Bundle;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.freematerial.AfterSignupFragment;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import app.ui.student.home.SurveyStatusTask;

import e.m.a.a.c_2;
import app.videostore.courses.VideoStoreFragment;
import app.ui.student.home.StudentHomePageChangeListener;

/**
 * The student's home. Its tabs (dashboard, batches, chats, timetable, store) are added by the
 * areas that bring their fragments.
 */
public class StudentHomeActivity extends BaseHomeActivity {

    /**
     * Set when the student has just signed up: the home first offers the free study material.
     */
    public static final String PARAM_AFTER_SIGNUP = "PARAM_AFTER_SIGNUP";

    /**
     * Held so that other code can reach these two tabs; onFabClicked compares batchesFragment by
     * identity.
     */
    public StudentDashboardFragment dashboardFragment;
    public BatchesFragment batchesFragment;

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void addTabs(HomePagerAdapter adapter) {
        dashboardFragment = new StudentDashboardFragment();
        // The batches tab is made with a null argument.
        batchesFragment = BatchesFragment.newInstance(null);
        adapter.addTab(getString(R.string.view_pager_home_dashboard), dashboardFragment);
        adapter.addTab(getString(R.string.view_pager_home_batches), batchesFragment);
        adapter.addTab(getString(R.string.tab_chats), new ChatsListFragment());
        adapter.addTab(getString(R.string.tab_timetable), new TimeTableFragment());
        adapter.addTab(getString(R.string.store), VideoStoreFragment.Companion.newInstance());
        // Listens for tab changes with the activity passed in.
        viewPager.addOnPageChangeListener(new StudentHomePageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is null only on first creation, so the dialog is not shown again after a
        // recreation.
        if (savedInstanceState == null && getIntent().getBooleanExtra(PARAM_AFTER_SIGNUP, false)) {
            new AfterSignupFragment().show(getSupportFragmentManager(), AfterSignupFragment.TAG);
        }
    }

    /**
     * On the batches tab the button asks to join a batch by its code; on the others it does what the
     * tab says.
     */
    @Override
    public void onFabClicked() {
        // An identity check against the fragment at the current page.
        if (tabPagerAdapter.getFragment(viewPager.getCurrentItem()) == batchesFragment) {
            batchesFragment.onJoinBatchClicked();
        } else {
            super.onFabClicked();
        }
    }

    @Override
    protected c_2 surveyTask(String url, String surveyHash) {
        // Builds a SurveyStatusTask for the given URL and hash, with the activity passed in.
        return new SurveyStatusTask(this, url, surveyHash);
    }
}
