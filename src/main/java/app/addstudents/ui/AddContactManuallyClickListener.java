/*
 * ButterKnife click listener that forwards a tap to the activity's onAddContactManuallyClicked.
 */
package app.addstudents.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity_ViewBinding;

public class AddContactManuallyClickListener extends DebouncingOnClickListener {
    public final AddStudentsActivity_ViewBinding binding;
    public final AddStudentsActivity activity;

    public AddContactManuallyClickListener(AddStudentsActivity_ViewBinding binding, AddStudentsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base calls doClick only for clicks it accepts, so a rapid double tap does
        // not run this twice; the tapped view is not passed on.
        this.activity.onAddContactManuallyClicked();
    }
}
