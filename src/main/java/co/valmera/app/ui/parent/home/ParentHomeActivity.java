/*
 * The parent's home screen. addTabs puts five tabs in BaseHomeActivity's pager: dashboard,
 * batches, chats, timetable and store, in that order. onCreate fills the drawer with the parent's
 * children and puts the child being viewed in the toolbar subtitle. That child comes from the
 * intent's student id; picking another child in the drawer restarts this activity with that id, so
 * every tab is rebuilt for it.
 */
package co.valmera.app.ui.parent.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.base.HomePagerAdapter;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;

import app.videostore.courses.VideoStoreFragment;
import app.parent.home.di.ParentHomePageChangeListener;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;

import java.util.ArrayList;

/**
 * The parent's home, for one of their children at a time (changed from the drawer). Its tabs are
 * added by the areas that bring their fragments.
 */
public class ParentHomeActivity extends BaseHomeActivity {

    public static final String PARAM_STUDENT_ID = "PARAM_STUDENT_ID";

    /**
     * Kept as fields. batchesFragment is compared by identity in onFabClicked to find the batches
     * tab.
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
        batchesFragment = BatchesFragment.newInstance(null);
        adapter.addTab(getString(R.string.view_pager_home_dashboard), dashboardFragment);
        adapter.addTab(getString(R.string.view_pager_home_batches), batchesFragment);
        adapter.addTab(getString(R.string.tab_chats), new ChatsListFragment());
        adapter.addTab(getString(R.string.tab_timetable), new TimeTableFragment());
        adapter.addTab(getString(R.string.store), VideoStoreFragment.Companion.newInstance());
        viewPager.addOnPageChangeListener(new ParentHomePageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The children come from the parent's stored login details. When there are none, the
        // subtitle is set to null.
        ArrayList<StudentBaseModel> children = presenter.getParentLoginDetails().getChildren();
        showDrawerChildren(children);
        StudentBaseModel child = viewedChild(children);
        toolbar.setSubtitle(child != null ? child.getName() : null);
    }

    /**
     * The child this home shows: the one chosen in the drawer, else the first.
     */
    private StudentBaseModel viewedChild(ArrayList<StudentBaseModel> children) {
        if (children == null || children.isEmpty()) {
            return null;
        }
        // Without the extra, the first child's id is used. Example: with children 7 and 12, an
        // extra of 12 gives the second child and a missing extra gives 7. An id that matches no
        // child also ends at the first child after the loop.
        int studentId = getIntent().getIntExtra(PARAM_STUDENT_ID, children.get(0).getId());
        // the child whose fees, tests and batches the parent's screens show (AppPreferences.getCartCount)
        ((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager().setCartCount(studentId);
        for (StudentBaseModel child : children) {
            if (child.getId() == studentId) {
                return child;
            }
        }
        return children.get(0);
    }

    /**
     * On the batches tab the button asks to join a batch, for the child shown; on the others it does
     * what the tab says.
     */
    @Override
    public void onFabClicked() {
        // The page's fragment is compared with the instance made in addTabs. Every other tab falls
        // back to the base behaviour.
        if (tabPagerAdapter.getFragment(viewPager.getCurrentItem()) == batchesFragment) {
            batchesFragment.onJoinBatchClicked();
        } else {
            super.onFabClicked();
        }
    }

    /**
     * A tab was picked: the toolbar's menu is made again for it.
     */
    public void updateTabViews() {
        updateToolbar();
    }

    /**
     * The button shows until the tab picked hides it.
     */
    public void resetFabState() {
        fab_home.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChildClicked() {
        super.onChildClicked();
        // Restarts with the selected child's id and finishes this instance. The new home then
        // builds its tabs and subtitle for that child instead of updating them in place.
        startActivity(new Intent(this, ParentHomeActivity.class)
                .putExtra(PARAM_STUDENT_ID, childrenAdapter.getSelectedChild().getId()));
        finish();
    }
}
