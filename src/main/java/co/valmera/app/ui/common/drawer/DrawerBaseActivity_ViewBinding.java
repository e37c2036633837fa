/*
 * Finds the drawer's layout, name label, two lists and change link in the given view and stores
 * them on a DrawerBaseActivity. The change, share and upgrade rows get click listeners that call
 * the activity. unbind clears the fields and listeners again and may run only once.
 */
package co.valmera.app.ui.common.drawer;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.drawer.DrawerChangeChildListener;
import app.ui.drawer.DrawerShareToFbListener;
import app.ui.drawer.DrawerUpgradeProListener;

/**
 * Connects the drawer's views to the activity fields and routes its clicks to the activity.
 */
public class DrawerBaseActivity_ViewBinding implements Unbinder {
    public DrawerBaseActivity target;
    /**
     * The clicked views are kept here so unbind can remove their listeners. Share and upgrade have
     * no field on the activity.
     */
    public View changeChildView;
    public View shareView;
    public View upgradeView;

    public DrawerBaseActivity_ViewBinding(DrawerBaseActivity target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, when the layout lacks the view or the
        // view has another type.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tv_drawer_user_name = Utils.findRequiredViewAsType(source, R.id.tv_drawer_user_name, "field 'tv_drawer_user_name'", TextView.class);
        target.rv_drawer_options = Utils.findRequiredViewAsType(source, R.id.rv_drawer_options, "field 'rv_drawer_options'", RecyclerView.class);
        target.rv_drawer_children = Utils.findRequiredViewAsType(source, R.id.rv_drawer_children, "field 'rv_drawer_children'", RecyclerView.class);
        View view;
        // The change link is both a field and a click target, so it is found once, cast, and then
        // given its listener.
        view = Utils.findRequiredView(source, R.id.tv_change_child, "field 'tv_change_child' and method 'onChangeChildClicked'");
        target.tv_change_child = Utils.castView(view, R.id.tv_change_child, "field 'tv_change_child'", TextView.class);
        changeChildView = view;
        view.setOnClickListener(new DrawerChangeChildListener(this, target));
        // The share and upgrade rows are looked up only for their clicks.
        view = Utils.findRequiredView(source, R.id.tv_share_fb, "method 'onShareToFbClicked'");
        shareView = view;
        view.setOnClickListener(new DrawerShareToFbListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_upgrade_pro, "method 'onUpgradeProClicked'");
        upgradeView = view;
        view.setOnClickListener(new DrawerUpgradeProListener(this, target));
    }

    @Override
    public void unbind() {
        DrawerBaseActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.drawerLayout = null;
        target.tv_drawer_user_name = null;
        target.rv_drawer_options = null;
        target.rv_drawer_children = null;
        target.tv_change_child = null;
        // Removing the listeners leaves the views with no reference back to the activity.
        changeChildView.setOnClickListener(null);
        changeChildView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        upgradeView.setOnClickListener(null);
        upgradeView = null;
    }
}
