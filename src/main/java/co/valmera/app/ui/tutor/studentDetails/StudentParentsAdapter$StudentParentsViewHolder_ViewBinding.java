/*
 * Puts a parent row's two text views into its view holder's fields and wires the row's call, edit
 * and message buttons to listener classes that get this binding and the holder. One of these
 * exists for each holder, created when the holder's constructor calls ButterKnife.bind. unbind
 * clears everything once and throws on a second call.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.studentdetails.ParentCallClickListener;
import app.tutor.studentdetails.ParentEditClickListener;
import app.tutor.studentdetails.ParentMessageClickListener;

/**
 * Connects a parent row's views to its holder and routes its buttons to it.
 */
public class StudentParentsAdapter$StudentParentsViewHolder_ViewBinding implements Unbinder {
    public StudentParentsAdapter.StudentParentsViewHolder target;
    public View[] clickViews;

    public StudentParentsAdapter$StudentParentsViewHolder_ViewBinding(StudentParentsAdapter.StudentParentsViewHolder target, View source) {
        this.target = target;
        target.tv_parent_name = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tv_parent_name'", TextView.class);
        target.tv_parent_mobile = Utils.findRequiredViewAsType(source, R.id.tv_parent_mobile, "field 'tv_parent_mobile'", TextView.class);
        // The order here must match the indices 0 to 2 used below: call, edit, message.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.tv_call_parent, "method 'onParentCallClicked'"),
                Utils.findRequiredView(source, R.id.tv_edit_parent, "method 'onParentEditClicked'"),
                Utils.findRequiredView(source, R.id.tv_message_parent, "method 'onParentMsgClick'")};
        clickViews[0].setOnClickListener(new ParentCallClickListener(this, target));
        clickViews[1].setOnClickListener(new ParentEditClickListener(this, target));
        clickViews[2].setOnClickListener(new ParentMessageClickListener(this, target));
    }

    @Override
    public void unbind() {
        StudentParentsAdapter.StudentParentsViewHolder target = this.target;
        // The target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            // Drops the listeners so the row views no longer point at the holder.
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.tv_parent_name = null;
        target.tv_parent_mobile = null;
    }
}
