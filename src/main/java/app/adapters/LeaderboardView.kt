package app.adapters

import app.base.MvpView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.leaderboard.Leaderboard

/**
 * View side of the leaderboard screen.
 */
interface LeaderboardView: MvpView {

    /**
     * When isToClearArray is true the rows replace the current list instead of being added to it.
     */
    fun showLeaderboard(isToClearArray: Boolean, results: ArrayList<Leaderboard>)

    fun showBatches(batches: ArrayList<NameId>)

    fun showErrorView()

    /**
     * Shows that a page is loading; onStopView ends it.
     */
    fun showRefreshing()

}
