/*
 * Success callback for loading students: ignored once the view is detached, otherwise it stops the
 * loading state and passes the model to showStudents.
 */
package app.tutor.assigntest.injection

import co.valmera.app.data.model.studentlist.StudentListModel

import io.reactivex.functions.Consumer

class StudentListSuccessConsumer(val presenter: StudentListPresenterImpl<*>) :
    Consumer<StudentListModel> {
    override fun accept(studentListModel: StudentListModel) {
        if (!presenter.isViewAttached) return
        presenter.mvpView!!.onStopView()
        presenter.mvpView!!.showStudents(studentListModel)
    }
}
