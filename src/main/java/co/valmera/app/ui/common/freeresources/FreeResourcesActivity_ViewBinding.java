/*
 * Finds the tab strip, pager and empty text in the given view and stores them on
 * FreeResourcesActivity. unbind sets them back to null and may run only once.
 */
package co.valmera.app.ui.common.freeresources;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Connects the tabs and pages of the study material to the activity fields.
 */
public class FreeResourcesActivity_ViewBinding implements Unbinder {
    public FreeResourcesActivity target;

    public FreeResourcesActivity_ViewBinding(FreeResourcesActivity target, View source) {
        this.target = target;
        // Required lookups throw, quoting the field name, when a view is missing or has another
        // type.
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        FreeResourcesActivity target = this.target;
        // Calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tab_layout = null;
        target.view_pager = null;
        target.tv_empty = null;
    }
}
