/*
 * Consumes errors from the survey hash request and takes no action on them.
 */
package app.videostore.courses

import io.reactivex.functions.Consumer

class TabsErrorIgnorer(private val presenter: CoursesTabPresenter<*>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (presenter.isViewAttached) {
        }
    }
}
