// Hand-written replacement for the kotlin-android-extensions synthetic accessors of
// res/layout/fragment_content.xml (import kotlinx.android.synthetic.main.fragment_content.*).
package kotlinx.android.synthetic.main.fragment_content

import androidx.fragment.app.Fragment
import co.nedstark.icsa.R
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.valmera.app.ui.custom.ExpandableTextView

/**
 * Each getter calls requireView, which throws IllegalStateException when read before onCreateView
 * has returned a view or after onDestroyView. Nothing is cached, so every read walks the view tree
 * again; a fragment that reads one view often should keep it in a local.
 */
val Fragment.layout_search: LinearLayout get() = requireView().findViewById(R.id.layout_search)
val Fragment.tv_search: TextView get() = requireView().findViewById(R.id.tv_search)
/**
 * Typed as the AndroidX SearchView, so the layout must hold that class under this id; a different
 * class fails with ClassCastException at the reading call.
 */
val Fragment.search_view: SearchView get() = requireView().findViewById(R.id.search_view)
/**
 * A missing id makes findViewById return null, and the non-null getter throws
 * NullPointerException. These extensions apply to every Fragment, so the layout of the fragment
 * that reads them must contain the id.
 */
val Fragment.ll_no_content: LinearLayout get() = requireView().findViewById(R.id.ll_no_content)
val Fragment.ll_no_connection: LinearLayout get() = requireView().findViewById(R.id.ll_no_connection)
val Fragment.tv_no_connection_msg: TextView get() = requireView().findViewById(R.id.tv_no_connection_msg)
/**
 * The same property names appear in other packages like this one, so wildcard-importing two of
 * them makes calls such as swipe_refresh_layout ambiguous.
 */
val Fragment.swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
val Fragment.nested_scroll_view: NestedScrollView get() = requireView().findViewById(R.id.nested_scroll_view)
val Fragment.ll_top_video_view: LinearLayout get() = requireView().findViewById(R.id.ll_top_video_view)
val Fragment.iv_thumbnail: ImageView get() = requireView().findViewById(R.id.iv_thumbnail)
val Fragment.pb_view_progress: ProgressBar get() = requireView().findViewById(R.id.pb_view_progress)
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
/**
 * Declared as ExpandableTextView rather than TextView, so its own methods are reachable without a
 * cast.
 */
val Fragment.tv_description: ExpandableTextView get() = requireView().findViewById(R.id.tv_description)
val Fragment.tv_read_more: TextView get() = requireView().findViewById(R.id.tv_read_more)
val Fragment.tv_threshold: TextView get() = requireView().findViewById(R.id.tv_threshold)
val Fragment.ll_views_remaining: LinearLayout get() = requireView().findViewById(R.id.ll_views_remaining)
val Fragment.tv_views_remaining: TextView get() = requireView().findViewById(R.id.tv_views_remaining)
val Fragment.ll_duration_remaining: LinearLayout get() = requireView().findViewById(R.id.ll_duration_remaining)
val Fragment.tv_duration_remaining: TextView get() = requireView().findViewById(R.id.tv_duration_remaining)
val Fragment.ll_play_buy: LinearLayout get() = requireView().findViewById(R.id.ll_play_buy)
val Fragment.iv_play: ImageView get() = requireView().findViewById(R.id.iv_play)
val Fragment.tv_play_buy: TextView get() = requireView().findViewById(R.id.tv_play_buy)
val Fragment.rv_content: RecyclerView get() = requireView().findViewById(R.id.rv_content)
val Fragment.ll_purchase: LinearLayout get() = requireView().findViewById(R.id.ll_purchase)
val Fragment.btn_purchase: Button get() = requireView().findViewById(R.id.btn_purchase)
