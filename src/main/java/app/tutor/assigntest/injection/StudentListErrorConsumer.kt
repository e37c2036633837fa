/*
 * Error callback for loading students: skipped if the view is detached, otherwise stops the view's
 * loading state and hands the error to handleError.
 */
package app.tutor.assigntest.injection

import co.valmera.app.data.network.retrofit.RetrofitException

import io.reactivex.functions.Consumer

class StudentListErrorConsumer(val presenter: StudentListPresenterImpl<*>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached) return
        presenter.mvpView!!.onStopView()
        presenter.handleError(throwable as RetrofitException, null, "API_GET_ONLINE_COURSES")
    }

}
