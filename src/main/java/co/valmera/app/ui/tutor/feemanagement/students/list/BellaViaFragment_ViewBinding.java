/*
 * Looks up the students tab's list, filter, retry and search views in the given layout and stores
 * them in the fragment's fields. Search taps go to a BellaViaSearchClickListener, which is given
 * both this binding and the fragment. unbind reverses all of this and can run only once.
 */
package co.valmera.app.ui.tutor.feemanagement.students.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.bellavia.list.BellaViaSearchClickListener;

/**
 * Connects the students tab's views to the fragment and routes its search taps.
 */
public class BellaViaFragment_ViewBinding implements Unbinder {
    public BellaViaFragment target;
    public View searchView;

    public BellaViaFragment_ViewBinding(BellaViaFragment target, View source) {
        this.target = target;
        target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.tv_retry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tv_retry'", TextView.class);
        // Found as a plain View first so the same reference can be cast into the fragment's field
        // and also kept in searchView, which unbind needs to detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new BellaViaSearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        BellaViaFragment target = this.target;
        // A second unbind fails here because target was nulled by the first, so views already
        // released are not touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_students = null;
        target.tv_filter = null;
        target.tv_retry = null;
        target.tv_search = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
