/*
 * Applies a successful leaderboard page to an attached view: it updates the paging state, ends
 * loading, then shows batches and rows when they are present.
 */
package app.adapters

import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import io.reactivex.functions.Consumer

class LeaderboardSuccessConsumer(private val presenter: LeaderboardPresenterImpl<*>, private val isToClearArray: Boolean): Consumer<LeaderboardResponse> {

    override fun accept(leaderboardResponse: LeaderboardResponse) {
        if (presenter?.isViewAttached == false) {
            return
        }

        val leaderboardLists = leaderboardResponse.stats?.leaderboardList?.size ?: 0
        // A page shorter than pageSize is the last one, and a missing list counts as 0; a full
        // page advances offset, e.g. pageSize 20 and offset 0 gives offset 20.
        if (leaderboardLists < presenter.pageSize) {
            presenter.setCanLoadMore(false)
        } else {
            presenter.setCanLoadMore(true)
            presenter.offset += presenter.pageSize
        }

        presenter.mvpView.onStopView()

        leaderboardResponse.stats?.batches?.let {
            presenter.mvpView.showBatches(it)
        }

        leaderboardResponse.stats?.leaderboardList?.let {
            presenter.mvpView.showLeaderboard(isToClearArray, it)
        }
    }
}
