/*
 * Swipe-to-refresh reloads the leaderboard from its first page and hides the spinner straight
 * away; showRefreshing can show it again.
 */
package app.adapters

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.android.synthetic.main.fragment_leader_board.*

class LeaderboardRefreshListener(private val fragment:LeaderboardFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.fetchLeaderboard(true, fragment.limit)
        fragment.leader_swipe_refresh_layout.isRefreshing=false
    }

}
