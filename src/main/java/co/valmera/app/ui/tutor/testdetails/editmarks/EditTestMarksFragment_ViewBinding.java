/*
 * Binds the edit-marks fragment's views and click targets when the binding is built from the
 * inflated layout, and undoes all of it in unbind. The constructor writes each view into the
 * fragment's fields. It then installs listener objects that hold both this binding and the
 * fragment. unbind clears the listeners and the fields in a single call that must not be repeated.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.testdetails.editmarks.EditMarksAddSectionClickListener;
import app.testdetails.editmarks.EditMarksDoneClickListener;
import app.testdetails.editmarks.EditMarksOptionClickListener;

/**
 * Connects the marks page's views to the fragment and routes its clicks to it.
 */
public class EditTestMarksFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, which is how a second unbind call is
     * detected.
     */
    public EditTestMarksFragment target;
    public View[] clickViews;

    public EditTestMarksFragment_ViewBinding(EditTestMarksFragment target, View source) {
        this.target = target;
        // Each lookup fails at once if the layout lacks the id or the view has a different type;
        // the quoted text names the field for that error.
        target.et_max_marks = Utils.findRequiredViewAsType(source, R.id.et_max_marks, "field 'et_max_marks'", EditText.class);
        target.cb_sections = Utils.findRequiredViewAsType(source, R.id.cb_sections, "field 'cb_sections'", CompoundButton.class);
        target.ll_sections = Utils.findRequiredView(source, R.id.ll_sections, "field 'll_sections'");
        target.rv_sections = Utils.findRequiredViewAsType(source, R.id.rv_sections, "field 'rv_sections'", RecyclerView.class);
        target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
        target.cb_send_sms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cb_send_sms'", CheckBox.class);
        // Order matters: index 0 is the add-section view, 1 the done button and 2 the options
        // view, matching the listeners set below and the loop in unbind.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.tv_add_section, "method 'onAddSectionClicked'"),
                Utils.findRequiredView(source, R.id.btn_done, "method 'onEditMarksDoneClicked'"),
                Utils.findRequiredView(source, R.id.tv_options, "method 'onEditMarksOptionClicked'")};
        clickViews[0].setOnClickListener(new EditMarksAddSectionClickListener(this, target));
        clickViews[1].setOnClickListener(new EditMarksDoneClickListener(this, target));
        clickViews[2].setOnClickListener(new EditMarksOptionClickListener(this, target));
    }

    @Override
    public void unbind() {
        EditTestMarksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call hits the check above and throws.
        this.target = null;
        // Removing the listeners drops their references to this binding and the fragment, so the
        // views no longer keep the fragment reachable.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
        target.et_max_marks = null;
        target.cb_sections = null;
        target.ll_sections = null;
        target.rv_sections = null;
        target.rv_students = null;
        target.cb_send_sms = null;
    }
}
