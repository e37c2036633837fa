/*
 * Debounced click handler for the add-student control on the manual add-contact screen; each
 * accepted click is forwarded to the activity's onAddStudentClicked.
 */
package app.ui.addcontact.manual;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity_ViewBinding;

public class AddStudentClickListener extends DebouncingOnClickListener {
    public final AddContactManuallyActivity activity;
    public final AddContactManuallyActivity_ViewBinding viewBinding;

    public AddStudentClickListener(AddContactManuallyActivity_ViewBinding viewBinding,
                                   AddContactManuallyActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    /**
     * The base class screens out rapid repeat taps before calling doClick, so one burst of taps
     * triggers only one add-student action.
     */
    @Override
    public void doClick(View v) {
        activity.onAddStudentClicked();
    }
}
