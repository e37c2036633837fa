/*
 * Handles a failed video data fetch for the player presenter, and ignores it once the view is
 * detached.
 */
package app.jwplayer

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class VideoDataErrorConsumer(
    private val mPresenter: JWPlayerPresenter<*>,
    private val mVideoKey: String
) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        if (!mPresenter.isViewAttached) {
            return
        }
        // Ends the progress state from loadVideoData before either error path runs.
        mPresenter.mvpView.onStopView()
        val exception = throwable as RetrofitException
        // Status 406 shows only the server message. Other failures prompt a retry and store the
        // video key under the name onRetry reads back.
        if (exception.statusCode == 406) {
            mPresenter.mvpView.showError(exception.errorMessage)
        } else {
            mPresenter.mvpView.showRetryPrompt()
            val bundle = Bundle()
            bundle.putString("PARAM_VIDEO_KEY", mVideoKey)
            mPresenter.handleError(
                exception,
                bundle,
                "API_GET_VIDEO_DATA"
            )
        }
    }
}
