/*
 * Puts the parent form's two text fields into the activity and sets a separate listener on each of
 * the three views that remove the parent. unbind clears the listeners, then the fields, and may
 * run only once.
 */
package co.valmera.app.ui.tutor.editstudentparent;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.editstudentparent.DeleteParentClickListener;
import app.tutor.editstudentparent.DeleteParentOnClickListener;
import app.tutor.editstudentparent.DeleteParentTapListener;

/**
 * Connects the parent form's fields to the activity and routes its three remove buttons to it.
 */
public class EditStudentParentActivity_ViewBinding implements Unbinder {
    public EditStudentParentActivity target;
    /**
     * Holds the remove views in the order tv_remove_parent, tv_remove_parent_note,
     * btn_remove_parent, so that unbind can detach their listeners.
     */
    public View[] clickViews;

    public EditStudentParentActivity_ViewBinding(EditStudentParentActivity target, View source) {
        this.target = target;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        // findRequiredView throws if an id is missing from the layout, and the quoted text names
        // the method in that error.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.tv_remove_parent, "method 'deleteParent'"),
                Utils.findRequiredView(source, R.id.tv_remove_parent_note, "method 'deleteParent'"),
                Utils.findRequiredView(source, R.id.btn_remove_parent, "method 'deleteParent'")};
        clickViews[0].setOnClickListener(new DeleteParentClickListener(this, target));
        clickViews[1].setOnClickListener(new DeleteParentOnClickListener(this, target));
        clickViews[2].setOnClickListener(new DeleteParentTapListener(this, target));
    }

    @Override
    public void unbind() {
        EditStudentParentActivity target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.et_name = null;
        target.et_mobile = null;
    }
}
