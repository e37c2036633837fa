/*
 * Asks for the next page when the list is scrolled to its end while the presenter is idle, has
 * more pages and reports isOnboarded.
 */
package app.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_leader_board.*

class LeaderboardScrollListener(private val fragment:LeaderboardFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The position plus one is a count: a last visible position of 19 gives 20, which matches
        // an adapter of 20 items.
        val dy1 = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1

        if (dy1 == fragment.rv_leaderboard.adapter?.itemCount && !fragment.presenter.isLoading() && fragment.presenter.hasMorePages() && fragment.presenter.isOnboarded()) {
                    fragment.fetchLeaderboard(false,fragment.limit)
                }
            }

}
