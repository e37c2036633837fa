package co.valmera.app.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.drawer.DrawerBaseActivity_ViewBinding;

import app.base.HomeFabClickListener;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Connects the home's views to the activity fields (the drawer's through the parent binding) and
 * routes the button's clicks to the activity.
 */
public class BaseHomeActivity_ViewBinding extends DrawerBaseActivity_ViewBinding {
    public BaseHomeActivity target;
    public View fabView;

    public BaseHomeActivity_ViewBinding(BaseHomeActivity target, View source) {
        super(target, source);
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.iv_help_home = Utils.findRequiredViewAsType(source, R.id.iv_help_home, "field 'iv_help_home'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.fab_home, "field 'fab_home' and method 'onFabClicked'");
        target.fab_home = Utils.castView(view, R.id.fab_home, "field 'fab_home'", ExtendedFloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new HomeFabClickListener(this, target));
    }

    @Override
    public void unbind() {
        BaseHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.iv_help_home = null;
        target.fab_home = null;
        fabView.setOnClickListener(null);
        fabView = null;
        super.unbind();
    }
}
