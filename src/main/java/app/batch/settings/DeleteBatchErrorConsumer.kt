/*
 * Error handler for the delete-batch request. If the view is still attached, it calls onStopView
 * and then shows the error's message, or a fixed fallback text when that message is null.
 */
package app.batch.settings

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class DeleteBatchErrorConsumer<T>(private val presenter: OnlineDrasaVexPresenter<*>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached)
            return
        (presenter.mvpView as OnlineDrasaVexMvpView).onStopView()
        val error = throwable as RetrofitException
        (presenter.mvpView as OnlineDrasaVexMvpView).showDeleteResult(if (error.errorMessage==null) "Some error occurred" else error.errorMessage)
    }
}
