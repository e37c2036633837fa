/*
 * Looks up the batch screen's header, tabs, pager and floating button in the given root and stores
 * them in the activity's fields. It then attaches click listeners to the button, the back icon and
 * the settings icon. Each clickable view is kept in its own field so unbind can remove its
 * listener after clearing the activity's fields. A missing view makes construction throw, naming
 * the quoted field or method.
 */
package co.valmera.app.ui.tutor.batchdetails;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.batchdetails.BatchBackClickListener;
import app.batchdetails.BatchFabClickListener;
import app.batchdetails.DrasaVexClickListener;

import com.google.android.material.tabs.TabLayout;

/**
 * Connects the batch screen's views to the activity and routes its clicks to it.
 */
public class BatchDetailsActivity_ViewBinding implements Unbinder {
    public BatchDetailsActivity target;
    public View backView;
    public View settingsView;
    public View fabView;

    public BatchDetailsActivity_ViewBinding(BatchDetailsActivity target, View source) {
        this.target = target;
        target.tv_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
        target.tv_batch_code = Utils.findRequiredViewAsType(source, R.id.tv_batch_code, "field 'tv_batch_code'", TextView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.fab_batch_details, "field 'fab_batch_details' and method 'onFabClicked'");
        target.fab_batch_details = view;
        fabView = view;
        view.setOnClickListener(new BatchFabClickListener(this, target));
        // The back and settings icons are not stored in the activity; this binding keeps them only
        // so it can detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
        backView = view;
        view.setOnClickListener(new BatchBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onSettingsClicked'");
        settingsView = view;
        view.setOnClickListener(new DrasaVexClickListener(this, target));
    }

    @Override
    public void unbind() {
        BatchDetailsActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_batch_name = null;
        target.tv_batch_code = null;
        target.tab_layout = null;
        target.viewPager = null;
        target.fab_batch_details = null;
        // The three kept views lose their listeners, and then the binding drops them.
        for (View view : new View[]{fabView, backView, settingsView}) {
            view.setOnClickListener(null);
        }
        fabView = backView = settingsView = null;
    }
}
