/*
 * Error handler for the tutor batch request: if a view is attached, it calls onStopView and passes
 * the error to handleError.
 */
package app.tutor.allbatches

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class TutorBatchesErrorConsumer(private val presenter: AllBatchesPresenterImpl<*>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached) {
            return
        }

        presenter.mvpView?.onStopView()
        // The cast needs a RetrofitException; the error is sent with no bundle and the tag
        // API_GET_ONLINE_COURSES.
        presenter.handleError(throwable as RetrofitException, null, "API_GET_ONLINE_COURSES")
    }
}
