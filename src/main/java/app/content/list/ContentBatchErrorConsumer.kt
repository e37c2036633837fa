/*
 * Error half of a content page load for ContentPresenter. It clears the presenter's loading flag
 * and ends the screen's loading state. It then shows the server's message for a 406, or hands any
 * other error to handleError tagged API_GET_CONTENT.
 */
package app.content.list

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

/**
 * A 406 shows the server's message; other errors go to the shared handler, with the folder and
 * course kept so the call can be repeated.
 */
class ContentBatchErrorConsumer(private val presenter: ContentPresenter<*>, private val folderId: Int, private val courseId: Int?) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Cleared before the attachment check, so a detached screen still leaves the presenter
        // free to start a later load.
        presenter.setLoading(false)
        if (!presenter.isViewAttached) return
        presenter.mvpView.hideLoading()
        presenter.mvpView.onStopView()
        val error = throwable as RetrofitException
        if (error.statusCode == 406) {
            presenter.mvpView.showErrorMessage(error.errorMessage)
        } else {
            val bundle = Bundle()
            bundle.putInt("PARAM_FOLDER_ID", folderId)
            courseId?.let { bundle.putInt("PARAM_COURSE_ID", it) }
            presenter.handleError(error, bundle, ContentPresenter.API_GET_CONTENT)
        }
    }
}
