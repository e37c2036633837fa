/*
 * Connects the fees screen's views to the activity's fields and sends clicks on the caretaker card
 * to a listener built with both this binding and the activity. The constructor runs when the
 * activity binds, and unbind runs from onDestroy; between the two, the view fields are filled.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import com.google.android.material.tabs.TabLayout;

import feemanagement.PaymentsActivity_CaretakerCardListener;

/**
 * Connects the fees screen's views to the activity fields and routes the caretaker card's clicks
 * to it.
 */
public class PaymentsActivity_ViewBinding implements Unbinder {
    public PaymentsActivity target;
    public View caretakerView;

    public PaymentsActivity_ViewBinding(PaymentsActivity target, View source) {
        this.target = target;
        // Each lookup throws when the view is missing from the layout, and the quoted text names
        // the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.fab_add_record = Utils.findRequiredView(source, R.id.fab_add_record, "field 'fab_add_record'");
        View view = Utils.findRequiredView(source, R.id.tv_caretaker, "field 'tv_caretaker' and method 'onCaretakerCardClicked'");
        target.tv_caretaker = Utils.castView(view, R.id.tv_caretaker, "field 'tv_caretaker'", TextView.class);
        // The card view is kept here so unbind can remove its click listener after the activity's
        // field is cleared.
        caretakerView = view;
        view.setOnClickListener(new PaymentsActivity_CaretakerCardListener(this, target));
    }

    @Override
    public void unbind() {
        PaymentsActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared on the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.tab_layout = null;
        target.view_pager = null;
        target.ll_search = null;
        target.search_view = null;
        target.fab_add_record = null;
        target.tv_caretaker = null;
        // Removing the listener drops the view's reference to the listener, which holds this
        // binding and the activity.
        caretakerView.setOnClickListener(null);
        caretakerView = null;
    }
}
