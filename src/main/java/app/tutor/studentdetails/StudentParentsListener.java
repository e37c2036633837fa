/*
 * Connects the parent rows of StudentParentsAdapter to StudentDetailsActivity. Editing opens the
 * parent editor together with the shown student's id. Messaging starts a conversation with that
 * parent's name, id and image, then refreshes the parents list.
 */
package app.tutor.studentdetails;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentParentsAdapter;

public class StudentParentsListener implements StudentParentsAdapter.ParentActionListener {

    public final StudentDetailsActivity activity;

    public StudentParentsListener(StudentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParentEdit(UserBaseModel user) {
        // The student id is read from the activity at the moment of the edit, so it matches the
        // student shown at that time.
        StudentDetailsActivity.startParentEdit(activity, user, StudentDetailsActivity.getStudentDetails(activity).getStudentId());
    }

    @Override
    public void onParentMessage(UserBaseModel user) {
        StudentDetailsActivity.startParentMessage(activity, user.getName(), user.getId(), user.getImageUrl());
        // The list is refreshed only after the message screen has been started.
        activity.refreshParentsList();
    }
}
