/*
 * Pages through a test's leaderboard for a view of type V. fetchLeaderboard updates the page size,
 * can restart from offset 0, flags loading, and asks the data manager for one page. It passes the
 * result to LeaderboardSuccessConsumer and a failure to LeaderboardErrorConsumer, and both get
 * this presenter. isLoading and hasMorePages expose the two flags to whoever asks for the next
 * page, and onRetry rebuilds a failed request from a Bundle.
 */
package app.adapters

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.DateUtils
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Presenter for a paged leaderboard; it keeps the page size, the next offset and the loading and
 * more-pages flags between requests.
 */
class LeaderboardPresenterImpl<V: LeaderboardView> @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    LeaderboardPresenter<V> {

    /**
     * Rows asked for per request. fetchLeaderboard replaces it unless given -1, and onRetry passes
     * it back unchanged.
     */
    var pageSize = 20
    /**
     * Offset of the next page; the success consumer moves it forward by pageSize after each full
     * page, so 20 rows at offset 0 give 20.
     */
    var offset = 0
    /**
     * isLoading is set to true when a request starts and can be changed again only through
     * setLoading. canLoadMore is what hasMorePages reports, and resetOffset sets it back to true.
     */
    private var isLoading = false
    private var canLoadMore = true

    /**
     * Starts paging again from the first page and allows more loading.
     */
    fun resetOffset() {
        offset = 0
        setCanLoadMore(true)
    }

    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun hasMorePages(): Boolean {
        return canLoadMore
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * A pageSize of -1 keeps the current page size, and a batchTestId of -1 sends no batch test
     * filter at all.
     */
    override fun fetchLeaderboard(
        isToClearArray: Boolean,
        testId: Int,
        batchTestId: Int,
        batchIds: HashSet<Int>,
        pageSize: Int
    ) {
        // The refreshing state and the loading flag are set before the request is built, so a
        // caller that checks isLoading does not start a second fetch meanwhile.
        mvpView.showRefreshing()
        setLoading(true)
        if (pageSize != -1)
            this.pageSize = pageSize

        // The offset must be reset before the request is built so that a cleared list reloads from
        // row 0.
        if (isToClearArray)
            resetOffset()
        // The call runs on the io scheduler and is observed on the ui scheduler, and its
        // disposable is kept in compositeDisposable. A batchTestId of 5 is sent as "5", and
        // batchIds are joined by DateUtils.joinIds. The error consumer gets testId, batchTestId
        // and batchIds so the same request can be repeated.
        compositeDisposable.add(
            dataManager
                .getBatchTestLeaderboard(
                    dataManager.getAuthToken(), testId,
                    this.pageSize, offset,
                    if (batchTestId == -1) null else batchTestId.toString(),
                    DateUtils.joinIds(batchIds)
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    LeaderboardSuccessConsumer(this, isToClearArray),
                    LeaderboardErrorConsumer(this, isToClearArray, testId, batchTestId, batchIds)
                )
        )
    }

    /**
     * Only the tag "API_GET_LEADERBOARD" is handled; any other apiName matches no branch and
     * nothing happens.
     */
    override fun onRetry(b: Bundle?, apiName: String?) {
        when (apiName) {
            "API_GET_LEADERBOARD" -> {
                // A null bundle retries nothing, so the request has to be rebuilt from the keys
                // the error consumer stored.
                b?.let {
                    val toClear = it.getBoolean("PARAM_TO_CLEAR")
                    val testId = it.getInt("PARAM_TEST_ID")
                    val batchTestId = it.getInt("PARAM_BATCH_TEST_ID")
                    // Only the HashSet type is checked at run time, not its elements, so the value
                    // stored under that key must really hold Int ids.
                    @Suppress("UNCHECKED_CAST") val batches =
                        it.getSerializable("PARAM_BATCH_ID_ARRAY")
                                as HashSet<Int>
                    // The current pageSize is passed rather than -1, so a retry keeps the page
                    // size of the failed request.
                    fetchLeaderboard(toClear, testId, batchTestId, batches, pageSize)
                }
            }
        }
    }
}
