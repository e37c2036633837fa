/*
 * Handles a failed subscriber activity update for the player presenter, and does nothing once the
 * view is detached.
 */
package app.jwplayer

import android.os.Bundle
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class SubscriberUpdateErrorConsumer(
    private val mPresenter: JWPlayerPresenter<*>,
    private val mSubscriberData: SubscriberData
) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        if (!mPresenter.isViewAttached) {
            return
        }
        // This cast throws for any throwable that is not a RetrofitException.
        val exception = throwable as RetrofitException
        // Status 406 shows the server's message with no retry. Other failures prompt a retry and
        // save the data under the key onRetry reads.
        if (exception.statusCode == 406) {
            mPresenter.mvpView.showError(exception.errorMessage)
        } else {
            mPresenter.mvpView.showRetryPrompt()
            val bundle = Bundle()
            bundle.putSerializable("PARAM_SUBSCRIBER_DATA", mSubscriberData)
            mPresenter.handleError(
                exception,
                bundle, "API_UPDATE_SUBSCRIBER"
            )
        }
    }
}
