/*
 * Handles a failed course fetch: it clears the loading flag even when no view is attached, then
 * stops the view's progress. It either shows the server message for status 406 or hands the error
 * to the presenter's handler, tagged so onRetry can repeat the call.
 */
package app.courses.tab

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class CoursesErrorConsumer(private val presenter: CoursesPresenterImpl<*>) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        presenter.isLoading = false
        if (!presenter.isViewAttached) {
            return
        }

        presenter.mvpView.onStopView()

        if ((t as RetrofitException).statusCode == 406) {
            presenter.mvpView.showErrorMessage(t.errorMessage)
        } else {
            presenter.handleError(
                t as RetrofitException?,
                null, CoursesPresenterImpl.API_GET_ONLINE_COURSES
            )
        }
    }
}
