/*
 * Callback for an action taken on one student item, given that student's model.
 */
package app.tutor.batchstudents;

import co.valmera.app.data.model.base.StudentBaseModel;

public interface StudentItemActionListener {

    void onStudentItemAction(StudentBaseModel studentModel);

}
