/*
 * Callbacks the batch consumers use to deliver a tutor's total batches or a student's batch list.
 */
package app.tutor.allbatches

import app.base.MvpView
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.batch.student.StudentBatchListModel

interface AllBatchesView : MvpView {
    fun showTutorBatches(tutorBatches: TotalBatchesModel)
    fun showStudentBatches(studentBatches: StudentBatchListModel)
}
