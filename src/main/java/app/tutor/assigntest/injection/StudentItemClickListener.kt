/*
 * Toggles one student's selection when its row is tapped and mirrors the change into the activity
 * when the adapter's context is AssignTestToStudentsActivity.
 */
package app.tutor.assigntest.injection

import android.view.View

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity

class StudentItemClickListener(private val adapter: StudentSelectAdapter, val studentModel: StudentBaseModel) : View.OnClickListener  {

    override fun onClick(v: View?) {
        val context = adapter.context
        if (studentModel.isSelected) {
            studentModel.setIsSelected(false)
            (context as? AssignTestToStudentsActivity)?.deselectStudent(studentModel.studentId)
        } else {
            studentModel.setIsSelected(true)
            (context as? AssignTestToStudentsActivity)?.selectStudent(studentModel.studentId)
        }
        // A full refresh rebinds the tapped row so its circle background matches the new flag.
        adapter.notifyDataSetChanged()
    }
}
