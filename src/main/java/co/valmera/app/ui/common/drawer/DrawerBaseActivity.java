/*
 * Base for screens with a navigation drawer. Once the views are bound, a subclass supplies the
 * presenter and calls setUpDrawer; after that, the presenter's results fill the drawer through
 * showDrawerUser and showDrawerChildren. Option taps go to DrawerOptionsClickListener and child
 * taps end in onChildClicked. The share and upgrade rows start other apps.
 */
package co.valmera.app.ui.common.drawer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.drawer.DrawerOptionsModel;
import co.valmera.app.ui.base.BaseActivity;

import app.ui.drawer.DrawerBaseToggle;
import app.ui.drawer.DrawerMvpView;
import app.ui.drawer.DrawerOptionsClickListener;
import app.ui.drawer.DrawerMvpPresenter;

import java.util.ArrayList;

/**
 * A screen with the side drawer: the organisation's options (deep links), a parent's children,
 * sharing the app and the upgrade to pro.
 */
public abstract class DrawerBaseActivity extends BaseActivity implements DrawerMvpView, DrawerChildrenAdapter.ChildClickListener {

    public DrawerLayout drawerLayout;
    public TextView tv_drawer_user_name;
    public RecyclerView rv_drawer_options;
    public RecyclerView rv_drawer_children;
    public TextView tv_change_child;

    public DrawerOptionsAdapter optionsAdapter;
    public DrawerChildrenAdapter childrenAdapter;

    /**
     * Each subclass supplies the presenter behind its drawer.
     */
    public abstract DrawerMvpPresenter<?> getDrawerPresenter();

    public static DrawerLayout getDrawer(DrawerBaseActivity activity) {
        return activity.drawerLayout;
    }

    public DrawerBaseActivity getActivityContext() {
        return this;
    }

    /**
     * Call once the views are bound: the toolbar's drawer toggle and the drawer's lists.
     */
    public void setUpDrawer(Toolbar toolbar) {
        DrawerBaseToggle toggle = new DrawerBaseToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Syncing after the listener is added makes the toolbar icon match whether the drawer is
        // open now.
        toggle.syncState();
        // The adapters exist only after this call, so showDrawerUser and showDrawerChildren must
        // come later.
        optionsAdapter = new DrawerOptionsAdapter(new DrawerOptionsClickListener(this));
        rv_drawer_options.setLayoutManager(new LinearLayoutManager(this));
        rv_drawer_options.setAdapter(optionsAdapter);
        childrenAdapter = new DrawerChildrenAdapter(this);
        rv_drawer_children.setLayoutManager(new LinearLayoutManager(this));
        rv_drawer_children.setAdapter(childrenAdapter);
    }

    public void showDrawerUser(String name, ArrayList<DrawerOptionsModel> options) {
        tv_drawer_user_name.setText(name);
        optionsAdapter.setOptions(options);
    }

    /**
     * A parent's children: the drawer offers to change the one the screens show.
     */
    public void showDrawerChildren(ArrayList<StudentBaseModel> children) {
        childrenAdapter.setChildren(children);
        // The change link shows only for two or more children; null, none or one hides it.
        // Example: two children make it visible.
        tv_change_child.setVisibility(children != null && children.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public void onChangeChildClicked() {
        // Each tap flips the children list between shown and gone.
        rv_drawer_children.setVisibility(rv_drawer_children.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The screen a chosen child opens; a parent's home changes to that child.
     */
    @Override
    public void onChildClicked() {
        drawerLayout.close();
    }

    public void onShareToFbClicked() {
        // Plain text with the share link built into the message. The chooser lets the user pick
        // any app that accepts it.
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, getString(R.string.app_share_url)));
        startActivity(Intent.createChooser(share, getString(R.string.share_app)));
    }

    public void onUpgradeProClicked() {
        // The upgrade page opens in whichever app handles the link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.upgrade_pro_url))));
    }
}
