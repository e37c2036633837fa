/*
 * Handles a failed leaderboard request when the presenter's view is still attached: it stops the
 * loading state, then, unless the status code is 406, shows the error view and hands the error to
 * the presenter.
 */
package app.adapters

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class LeaderboardErrorConsumer(private val presenter: LeaderboardPresenterImpl<*>, private val isToClearArray: Boolean,
                               private val testId: Int, private val batchTestId: Int,
                               private val batches: java.util.HashSet<Int>): Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        if (presenter?.isViewAttached == false) {
            return
        }
        presenter.mvpView.onStopView()
        val error = (throwable as RetrofitException)
        // A 406 only ends loading; any other code also passes handleError a Bundle of the request
        // parameters, tagged API_GET_LEADERBOARD.
        if (error.statusCode != 406) {
            presenter.mvpView.showErrorView()
            val b = Bundle().apply {
                putBoolean("PARAM_TO_CLEAR", isToClearArray)
                putInt("PARAM_TEST_ID", testId)
                putInt("PARAM_BATCH_TEST_ID", batchTestId)
                putSerializable("PARAM_BATCH_ID_ARRAY", batches)
            }
            presenter?.handleError(error, b, "API_GET_LEADERBOARD")
        }
    }
}
