package co.valmera.app.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.ForceUpdateModel;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.ui.common.drawer.DrawerBaseActivity;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

import app.base.FinishActivityClickListener;
import app.base.HomeSearchQueryListener;
import app.base.HomeToolbarClickListener;
import app.home.presenter.HomeMvpView;
import app.home.presenter.HomeMvpPresenter;
import app.ui.drawer.DrawerMvpPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import e.m.a.a.c_2;

/**
 * Base of the three homes (tutor, student, parent): the organisation's name in the toolbar, the
 * tabs, the search, the help icon, the button of the shown tab and the side drawer. On start it
 * refreshes the user's details and checks whether this version must be updated.
 */
public abstract class BaseHomeActivity extends DrawerBaseActivity implements HomeMvpView {

    /**
     * Hears the search as the user types, with the title of the tab shown.
     */
    public interface OnSearchQueryListener {
        void onSearchQuery(String tabTitle, String query);
    }

    public HomeMvpPresenter<HomeMvpView> presenter;

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ExtendedFloatingActionButton fab_home;
    public TextView iv_help_home;

    public HomePagerAdapter tabPagerAdapter;
    public OnSearchQueryListener searchQueryListener;
    private MenuItem searchItem;
    private Unbinder unbinder;

    /**
     * Injects the presenter through the screen's own inject method.
     */
    protected abstract void inject();

    /**
     * Adds the tabs of the user's role, and the listener that keeps the toolbar, the button and
     * the tab's own set-up in step with the tab picked.
     */
    protected abstract void addTabs(HomePagerAdapter adapter);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        unbinder = ButterKnife.bind(this);
        inject();
        presenter.attachView(this);
        setSupportActionBar(toolbar);
        setUpDrawer(toolbar);
        tabPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        addTabs(tabPagerAdapter);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // the first tab, the dashboard, has no button; the home's page listener shows it on the tabs
        // that have one
        fab_home.setVisibility(View.GONE);
        iv_help_home.setOnClickListener(new HomeToolbarClickListener(this));
        onUserDataReady();
        presenter.fetchUserDetails();
        presenter.checkForceUpdate(getString(R.string.valmera_org_code), getString(R.string.app_version_name));
        presenter.syncSubscriberData();
        presenter.checkSurvey(getString(R.string.valmera_org_code), this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public DrawerMvpPresenter<?> getDrawerPresenter() {
        return presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        searchItem = menu.findItem(R.id.action_search);
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new HomeSearchQueryListener(this));
        int unread = presenter.getNotificationCount();
        menu.findItem(R.id.action_notifications).setTitle(unread > 0 ? getString(R.string.notifications_count, unread) : getString(R.string.notifications));
        return true;
    }

    /**
     * The notification centre, whose new notifications are then seen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notifications) {
            presenter.resetNotificationCount();
            invalidateOptionsMenu();
            startActivity(new Intent(this, NotificationPanelActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The stored details are ready: the toolbar and the drawer show them.
     */
    @Override
    public void onUserDataReady() {
        setTitle(presenter.getOrgName());
        tv_drawer_user_name.setText(presenter.getUserModel().getName());
    }

    @Override
    public void showUserDetails(UserLoginDetails userLoginDetails) {
        showDrawerUser(userLoginDetails.getUser().getName(), userLoginDetails.getDrawerOptions());
        invalidateOptionsMenu();
    }

    /**
     * A version the backend no longer serves can only be updated or left.
     */
    @Override
    public void showForceUpdate(ForceUpdateModel.ForceUpdate forceUpdate) {
        if (forceUpdate == null || !forceUpdate.isRequired()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.update_required)
                .setMessage(forceUpdate.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdate.getUrl()))))
                .setNegativeButton(R.string.exit, new FinishActivityClickListener(this))
                .show();
    }

    /**
     * Opens the survey the backend prompts, at most once a day and three times, until it is
     * completed: its page is fetched from the survey link (with who answers it), and the home's
     * task opens the survey screen while the survey's collector is open.
     */
    @Override
    public void openSurvey(String surveyHash) {
        if (surveyHash.trim().isEmpty()) {
            return;
        }
        String url = presenter.getSurveyLink(surveyHash);
        c_2 task = surveyTask(url, surveyHash);
        if (task != null && presenter.isValidKey(surveyHash)) {
            task.execute(url);
        }
    }

    /**
     * The task that opens this home's survey screen, if the home has one.
     */
    protected c_2 surveyTask(String url, String surveyHash) {
        return null;
    }

    /**
     * What the button adds depends on the tab shown; the tabs come with their areas.
     */
    public void onFabClicked() {
        androidx.fragment.app.Fragment shown = tabPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (shown instanceof ChatsListFragment) {
            ((ChatsListFragment) shown).onFabClicked();
        }
    }

    /**
     * Another tab was picked: the search of the one before is closed.
     */
    public void resetToolbar() {
        if (searchItem != null) {
            searchItem.collapseActionView();
        }
    }

    /**
     * The toolbar's menu is made again for the tab picked.
     */
    public void updateToolbar() {
        invalidateOptionsMenu();
    }

    public void openHelpAndSupport() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.help_and_support_url))));
    }

    /**
     * The tab that the home's search filters.
     */
    public void setSearchListener(OnSearchQueryListener searchQueryListener) {
        this.searchQueryListener = searchQueryListener;
    }
}
