/*
 * Handles a failed tab-list request while the view is attached. It ends loading, shows the server
 * message for status 406, and otherwise passes the error to handleError with the tag that onRetry
 * matches.
 */
package app.videostore.courses

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class TabsErrorConsumer(private val presenter: CoursesTabPresenter<*>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (presenter.isViewAttached) {
            presenter.mvpView.onStopView()
            // Expects every error to be a RetrofitException; any other throwable makes this cast
            // throw.
            val exception: RetrofitException = throwable as RetrofitException
            if (exception.statusCode == 406) {
                presenter.mvpView.showError(exception.getErrorMessage())
            } else {
                presenter.handleError(exception, null, "API_FETCH_TABS")
            }
        }
    }
}
