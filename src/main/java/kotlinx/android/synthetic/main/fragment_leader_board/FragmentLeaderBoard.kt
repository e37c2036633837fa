// Hand-written replacement for the kotlin-android-extensions synthetic accessors of
// res/layout/fragment_leader_board.xml (import kotlinx.android.synthetic.main.fragment_leader_board.*).
package kotlinx.android.synthetic.main.fragment_leader_board

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.nedstark.icsa.R

/**
 * Every getter resolves through requireView, so it throws IllegalStateException before the view
 * exists or after it is destroyed, and it searches the tree on each read.
 */
val Fragment.leader_swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.leader_swipe_refresh_layout)
val Fragment.ll_filters: LinearLayout get() = requireView().findViewById(R.id.ll_filters)
val Fragment.tv_filters: TextView get() = requireView().findViewById(R.id.tv_filters)
/**
 * A null lookup result becomes NullPointerException in the non-null getter, so the reading
 * fragment's layout must hold this id.
 */
val Fragment.rv_leaderboard: RecyclerView get() = requireView().findViewById(R.id.rv_leaderboard)
val Fragment.ll_no_students: LinearLayout get() = requireView().findViewById(R.id.ll_no_students)
