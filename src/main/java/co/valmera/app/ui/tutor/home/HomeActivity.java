/*
 * Builds the tutor home's five tabs and passes events between them. addTabs creates the dashboard
 * and batches fragments and keeps them in fields, because the batch callbacks and the floating
 * button must reach those same instances later. The chats, timetable and store tabs are created
 * inline and found again only through the pager adapter.
 */
package co.valmera.app.ui.tutor.home;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;

import app.home.presenter.SurveyFeedbackTask;

import e.m.a.a.c_2;

import app.videostore.courses.VideoStoreFragment;
import app.home.presenter.HomePageChangeListener;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

/**
 * The tutor's home. Its tabs (dashboard, batches, chats, timetable, store) are added by the areas
 * that bring their fragments.
 */
public class HomeActivity extends BaseHomeActivity implements BatchesFragment.BatchesFragmentListener {

    /**
     * Null until addTabs runs. After that it is the instance the dashboard tab shows.
     */
    public DashboardFragment dashboardFragment;
    public BatchesFragment batchesFragment;

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void addTabs(HomePagerAdapter adapter) {
        // Tab positions follow the order of the addTab calls: dashboard 0, batches 1, chats 2,
        // timetable 3, store 4.
        dashboardFragment = new DashboardFragment();
        batchesFragment = BatchesFragment.newInstance(null, null);
        adapter.addTab(getString(R.string.view_pager_home_dashboard), dashboardFragment);
        adapter.addTab(getString(R.string.view_pager_home_batches), batchesFragment);
        adapter.addTab(getString(R.string.tab_chats), new ChatsListFragment());
        adapter.addTab(getString(R.string.tab_timetable), new TimeTableFragment());
        adapter.addTab(getString(R.string.store), VideoStoreFragment.Companion.newInstance());
        // The page listener is added only once all five tabs are in the adapter.
        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));
    }

    /**
     * A batch was added or changed: the dashboard counts again.
     */
    @Override
    public void onBatchChanged() {
        // Before the dashboard has a view, the text views and presenter that onTabSelected uses
        // are not yet set, so a change that arrives earlier is skipped.
        if (dashboardFragment.getView() != null) {
            dashboardFragment.onTabSelected();
        }
    }

    /**
     * The batches tab is ready: the home's search filters it, and it loads the batches.
     */
    @Override
    public void onBatchesLoaded() {
        batchesFragment.setupSearchListener();
        batchesFragment.onPermissionsGranted();
    }

    /**
     * On the batches tab the button adds a batch, on the timetable an event; on the others it does
     * what the tab says.
     */
    @Override
    public void onFabClicked() {
        // The batches tab is matched by identity against the kept instance. The timetable tab has
        // no field, so it is matched by type and cast. Any other tab, such as chats at position 2,
        // falls back to the base behaviour.
        if (tabPagerAdapter.getFragment(viewPager.getCurrentItem()) == batchesFragment) {
            batchesFragment.onAddBatchClicked();
        } else if (tabPagerAdapter.getFragment(viewPager.getCurrentItem()) instanceof TimeTableFragment) {
            ((TimeTableFragment) tabPagerAdapter.getFragment(viewPager.getCurrentItem())).onFabClicked();
        } else {
            super.onFabClicked();
        }
    }

    @Override
    protected c_2 surveyTask(String url, String surveyHash) {
        // Returns a survey task built for this home with the given url and hash.
        return new SurveyFeedbackTask(this, url, surveyHash);
    }
}
