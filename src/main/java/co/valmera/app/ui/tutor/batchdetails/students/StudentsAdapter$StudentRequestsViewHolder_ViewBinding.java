/*
 * Puts a join-request row's name and mobile views on its holder and points the accept and reject
 * buttons at listeners that hold both this binding and the holder. unbind clears the fields and
 * listeners, and throws if it has already run.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.batchstudents.StudentsAcceptClickListener;
import app.tutor.batchstudents.StudentsRejectClickListener;

/**
 * Connects a join request's views to its holder and routes the accept and turn-down buttons to it.
 */
public class StudentsAdapter$StudentRequestsViewHolder_ViewBinding implements Unbinder {
    /**
     * No action-bar view is bound for this holder, so its buttons stay as the layout has them.
     */
    public StudentsAdapter$StudentRequestsViewHolder target;
    public View acceptView;
    public View rejectView;

    public StudentsAdapter$StudentRequestsViewHolder_ViewBinding(StudentsAdapter$StudentRequestsViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        // The button views stay in fields of the binding, not on the holder, so that unbind can
        // remove their listeners.
        acceptView = Utils.findRequiredView(source, R.id.tv_accept, "method 'onAcceptClicked'");
        acceptView.setOnClickListener(new StudentsAcceptClickListener(this, target));
        rejectView = Utils.findRequiredView(source, R.id.tv_reject, "method 'onRejectClicked'");
        rejectView.setOnClickListener(new StudentsRejectClickListener(this, target));
    }

    @Override
    public void unbind() {
        StudentsAdapter$StudentRequestsViewHolder target = this.target;
        // target is read once and nulled first, so a second unbind throws here instead of reaching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_name = null;
        target.tv_mobile = null;
        acceptView.setOnClickListener(null);
        rejectView.setOnClickListener(null);
        acceptView = rejectView = null;
    }
}
