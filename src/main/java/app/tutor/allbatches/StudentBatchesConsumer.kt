/*
 * Success handler for the student batch request: if a view is still attached, it calls onStopView
 * and then shows the student batch list.
 */
package app.tutor.allbatches

import co.valmera.app.data.model.batch.student.StudentBatchListModel
import io.reactivex.functions.Consumer

class StudentBatchesConsumer(private val presenter: AllBatchesPresenterImpl<*>) : Consumer<StudentBatchListModel> {
    override fun accept(studentBatches: StudentBatchListModel) {
        if (!presenter.isViewAttached) {
            return
        }

        presenter.mvpView?.onStopView()
        presenter.mvpView?.showStudentBatches(studentBatches)
    }
}
