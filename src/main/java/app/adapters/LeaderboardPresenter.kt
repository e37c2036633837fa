/*
 * Presenter contract the leaderboard screen and its scroll listener use to fetch pages and track
 * paging state.
 */
package app.adapters

import app.base.MvpPresenter
import app.base.MvpView

interface LeaderboardPresenter<V : MvpView> : MvpPresenter<V> {

    fun fetchLeaderboard(refreshList: Boolean, testId:Int, batchTestId:Int,batchIds:HashSet<Int>,limit:Int)

    fun setLoading(isLoading: Boolean)

    fun hasMorePages(): Boolean

    fun isLoading(): Boolean

}
