/*
 * Handles a failed overview request when a view is attached. After the loading state stops, the
 * error is routed by its HTTP status.
 */
package app.courseoverview.ui

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class OverviewErrorConsumer<T : Any?>(presenter: OverviewPresenterImpl<*>, courseId: Int) :
    Consumer<Throwable> {

    val courseId = courseId
    val presenter = presenter

    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached()) return

        presenter.getMvpView().onStopView()

        val e = throwable as RetrofitException
        // A 406 response carries a message that is shown to the user directly
        if (e.statusCode == 406) {
            presenter.getMvpView().showErrorMessage(e.errorMessage)
        } else {
            // Any status other than 406, for example 500, lands here: the presenter's handler gets
            // the course id under the overview key.
            var bundle = Bundle()
            bundle.putInt("PARAM_COURSE_ID", courseId)
            presenter.handleError(e, bundle, "API_GET_OVERVIEW");
        }
    }
}
