/*
 * Calls the activity's onActionClicked on every tap, with no debouncing, so each tap triggers it.
 */
package app.feerecord.studentlist;

import android.view.View;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;

public class StudentListClickListener implements View.OnClickListener {

    public final StudentListActivity activity;

    public StudentListClickListener(StudentListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClicked();
    }
}
