/*
 * View contract that receives the loaded student list, possibly null.
 */
package app.tutor.assigntest.injection

import co.valmera.app.data.model.studentlist.StudentListModel

import app.base.MvpView

interface StudentListView : MvpView {
    fun showStudents(studentListModel: StudentListModel?)
}
