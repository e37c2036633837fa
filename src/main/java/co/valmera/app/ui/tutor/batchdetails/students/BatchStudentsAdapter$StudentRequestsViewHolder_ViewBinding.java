/*
 * Binds one row of BatchStudentsAdapter: it finds the name, mobile and action-bar views and stores
 * them on the holder, then attaches accept and reject listeners that carry this binding and the
 * holder. unbind undoes this exactly once and throws if it is called again.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batchstudents.BatchAcceptClickListener;
import app.tutor.batchstudents.BatchRejectClickListener;

/**
 * Connects a student row's views to its holder and routes the accept and turn-down buttons to it.
 */
public class BatchStudentsAdapter$StudentRequestsViewHolder_ViewBinding implements Unbinder {
    public BatchStudentsAdapter.StudentRequestsViewHolder target;
    public View acceptView;
    public View rejectView;

    public BatchStudentsAdapter$StudentRequestsViewHolder_ViewBinding(BatchStudentsAdapter.StudentRequestsViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        // Kept as a plain View, because the adapter only switches its visibility.
        target.ll_request_actions = Utils.findRequiredView(source, R.id.ll_request_actions, "field 'll_request_actions'");
        acceptView = Utils.findRequiredView(source, R.id.tv_accept, "method 'onAcceptClicked'");
        // Each listener is set right after its view is found; a missing id throws before any later
        // lookup runs.
        acceptView.setOnClickListener(new BatchAcceptClickListener(this, target));
        rejectView = Utils.findRequiredView(source, R.id.tv_reject, "method 'onRejectClicked'");
        rejectView.setOnClickListener(new BatchRejectClickListener(this, target));
    }

    @Override
    public void unbind() {
        BatchStudentsAdapter.StudentRequestsViewHolder target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.ll_request_actions = null;
        acceptView.setOnClickListener(null);
        rejectView.setOnClickListener(null);
        // The listeners are cleared before these fields are dropped, because only these fields
        // still reach the button views.
        acceptView = rejectView = null;
    }
}
