/*
 * Success handler for the tutor batch request: if a view is still attached, it calls onStopView
 * and then shows the tutor's total batches.
 */
package app.tutor.allbatches

import co.valmera.app.data.model.batch.list.TotalBatchesModel
import io.reactivex.functions.Consumer

class TutorBatchesConsumer(private val presenter: AllBatchesPresenterImpl<*>) : Consumer<TotalBatchesModel> {
    override fun accept(tutorBatches: TotalBatchesModel) {
        if (!presenter.isViewAttached) {
            return
        }

        presenter.mvpView?.onStopView()
        presenter.mvpView?.showTutorBatches(tutorBatches)
    }
}
