/*
 * Opens the delete dialog when the view it is attached to is clicked. Unlike the ButterKnife
 * listeners here, it has no debouncing, so each rapid tap calls showDeleteDialog.
 */
package app.tutor.studentdetails;

import android.view.View;

import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

public class StudentDetailsClickListener implements View.OnClickListener {

    public final StudentDetailsActivity activity;

    public StudentDetailsClickListener(StudentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDeleteDialog();
    }
}
