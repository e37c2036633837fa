/*
 * Handles a failed courses request: ignored once the view is detached, otherwise calls onStopView
 * and passes only RetrofitException errors to handleError.
 */
package app.courseoverview.presenter

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class CoursesErrorConsumer(val presenter: OverviewPresenter<*>): Consumer<Throwable> {

    override fun accept(throwable: Throwable) {

        if(!presenter.isViewAttached()) return
        presenter.getMvpView().onStopView()
        if(throwable is RetrofitException) {
            presenter.handleError(throwable, null, "API_GET_ONLINE_COURSES")
        }

    }
}
