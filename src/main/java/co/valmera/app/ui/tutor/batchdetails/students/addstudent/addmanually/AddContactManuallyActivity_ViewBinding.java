/*
 * Binds the manual-entry form. The name and mobile fields are looked up into the activity, and the
 * add button gets a listener holding this binding and the activity. unbind clears the fields and
 * the listener once; a second call throws.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.addcontact.manual.AddStudentClickListener;

/**
 * Connects the student form's fields to the activity and routes its add button to it.
 */
public class AddContactManuallyActivity_ViewBinding implements Unbinder {
    public AddContactManuallyActivity target;
    public View addView;

    public AddContactManuallyActivity_ViewBinding(AddContactManuallyActivity target, View source) {
        this.target = target;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        // The button is kept here rather than in the activity, because only unbind needs it, to
        // remove the listener.
        addView = Utils.findRequiredView(source, R.id.btn_add_student, "method 'onAddStudentClicked'");
        addView.setOnClickListener(new AddStudentClickListener(this, target));
    }

    @Override
    public void unbind() {
        AddContactManuallyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.et_name = null;
        target.et_mobile = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
