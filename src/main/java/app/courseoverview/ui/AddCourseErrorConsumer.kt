/*
 * Handles a failed add-to-library request. If a view is still attached, it stops the loading state
 * and then passes the error to the presenter's error handling under the add-course key, with the
 * course id in a bundle.
 */
package app.courseoverview.ui

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class AddCourseErrorConsumer<T : Any?>(presenter: OverviewPresenterImpl<*>, courseId: Int) : Consumer<Throwable> {

    val courseId = courseId
    val presenter = presenter

    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached()) return

        presenter.getMvpView().onStopView()
        var bundle = Bundle()

        bundle.putInt("PARAM_COURSE_ID", courseId)

        presenter.handleError(
            throwable as RetrofitException,
            bundle,
            "API_ADD_COURSE_TO_LIBRARY"
        )
    }
}
