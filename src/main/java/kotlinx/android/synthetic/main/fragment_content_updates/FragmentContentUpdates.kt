// Hand-written replacement for the kotlin-android-extensions synthetic accessors of
// res/layout/fragment_content_updates.xml (import kotlinx.android.synthetic.main.fragment_content_updates.*).
package kotlinx.android.synthetic.main.fragment_content_updates

import androidx.fragment.app.Fragment
import co.nedstark.icsa.R
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * As with every getter here, requireView throws IllegalStateException outside the fragment's view
 * lifecycle, and each read runs findViewById afresh.
 */
val Fragment.ll_no_content: LinearLayout get() = requireView().findViewById(R.id.ll_no_content)
val Fragment.ll_no_connection: LinearLayout get() = requireView().findViewById(R.id.ll_no_connection)
val Fragment.tv_no_connection_msg: TextView get() = requireView().findViewById(R.id.tv_no_connection_msg)
/**
 * Same name and type as in the fragment_content package, so only one of the two packages can be
 * wildcard-imported in a file.
 */
val Fragment.swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
val Fragment.ll_main_content_updates: LinearLayout get() = requireView().findViewById(R.id.ll_main_content_updates)
val Fragment.tv_last_modified: TextView get() = requireView().findViewById(R.id.tv_last_modified)
/**
 * A missing id yields null from findViewById, which the non-null getter turns into
 * NullPointerException.
 */
val Fragment.tv_num_videos: TextView get() = requireView().findViewById(R.id.tv_num_videos)
val Fragment.tv_num_files: TextView get() = requireView().findViewById(R.id.tv_num_files)
val Fragment.tv_num_tests: TextView get() = requireView().findViewById(R.id.tv_num_tests)
val Fragment.rv_content_updates: RecyclerView get() = requireView().findViewById(R.id.rv_content_updates)
/**
 * Typed Button; a view of another class under this id throws ClassCastException when read.
 */
val Fragment.btn_accept_updates: Button get() = requireView().findViewById(R.id.btn_accept_updates)
