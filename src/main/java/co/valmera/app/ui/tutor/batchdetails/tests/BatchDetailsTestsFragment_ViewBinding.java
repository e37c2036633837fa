/*
 * Binds the tests tab. Nine views are looked up into the fragment's fields, then the search label
 * and both add-test controls get listeners that each hold this binding and the fragment. Each
 * lookup is required, so the tab's layout must contain every id. unbind runs once and removes the
 * listeners before clearing the fields.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.batchtests.AddTestClickListener;
import app.ui.batchtests.AddTestFabListener;
import app.ui.batchtests.SearchClickListener;

/**
 * Connects the tests tab's views to the fragment and routes its clicks to it.
 */
public class BatchDetailsTestsFragment_ViewBinding implements Unbinder {
    public BatchDetailsTestsFragment target;
    public View[] clickViews;

    public BatchDetailsTestsFragment_ViewBinding(BatchDetailsTestsFragment target, View source) {
        this.target = target;
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'", TextView.class);
        target.tv_no_tests = Utils.findRequiredViewAsType(source, R.id.tv_no_tests, "field 'tv_no_tests'", TextView.class);
        target.tv_ongoing = Utils.findRequiredViewAsType(source, R.id.tv_ongoing, "field 'tv_ongoing'", TextView.class);
        target.tv_past = Utils.findRequiredViewAsType(source, R.id.tv_past, "field 'tv_past'", TextView.class);
        // The add-test label and button are bound as plain Views, since the fragment only shows,
        // hides and clicks them.
        target.tv_add_test = Utils.findRequiredView(source, R.id.tv_add_test, "field 'tv_add_test' and method 'onAddTestClicked'");
        target.fab_add_test = Utils.findRequiredView(source, R.id.fab_add_test, "field 'fab_add_test' and method 'onAddTestClicked'");
        target.rv_ongoing_tests = Utils.findRequiredViewAsType(source, R.id.rv_ongoing_tests, "field 'rv_ongoing_tests'", RecyclerView.class);
        target.rv_past_tests = Utils.findRequiredViewAsType(source, R.id.rv_past_tests, "field 'rv_past_tests'", RecyclerView.class);
        // The array is built from the fragment fields just set, so the lookups must come first.
        // Index i pairs with the i-th listener below: search label, add-test label, add-test
        // button.
        clickViews = new View[]{target.tv_search, target.tv_add_test, target.fab_add_test};
        clickViews[0].setOnClickListener(new SearchClickListener(this, target));
        clickViews[1].setOnClickListener(new AddTestClickListener(this, target));
        clickViews[2].setOnClickListener(new AddTestFabListener(this, target));
    }

    @Override
    public void unbind() {
        BatchDetailsTestsFragment target = this.target;
        // A second unbind throws instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed through this binding's own array, so a click after unbind cannot
        // reach the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.search_view = null;
        target.tv_search = null;
        target.tv_no_tests = null;
        target.tv_ongoing = null;
        target.tv_past = null;
        target.tv_add_test = null;
        target.fab_add_test = null;
        target.rv_ongoing_tests = null;
        target.rv_past_tests = null;
    }
}
