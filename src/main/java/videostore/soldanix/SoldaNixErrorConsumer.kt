/*
 * On a failed tab-order request with the view attached, ends loading and passes the error, which
 * must be a RetrofitException, to handleError tagged API_GET_ONLINE_COURSES.
 */
package videostore.soldanix

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class SoldaNixErrorConsumer(private val presenter: SoldaNixPresenter<*>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (presenter.isViewAttached) {
            presenter.mvpView.onStopView()
            presenter.handleError(throwable as RetrofitException, null, "API_GET_ONLINE_COURSES")
        }
    }
}
