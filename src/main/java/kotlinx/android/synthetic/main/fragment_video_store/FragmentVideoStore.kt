// Hand-written replacement for the kotlin-android-extensions synthetic accessors of
// res/layout/fragment_video_store.xml (import kotlinx.android.synthetic.main.fragment_video_store.*).
package kotlinx.android.synthetic.main.fragment_video_store

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import co.nedstark.icsa.R
import com.google.android.material.tabs.TabLayout

/**
 * Resolved on each read through requireView, which throws IllegalStateException outside the view
 * lifecycle. The result is the AndroidX SearchView, so a different class under this id fails with
 * ClassCastException.
 */
val Fragment.search_view: SearchView get() = requireView().findViewById(R.id.search_view)
val Fragment.tv_search: TextView get() = requireView().findViewById(R.id.tv_search)
/**
 * Typed as the androidx.viewpager ViewPager, not ViewPager2; a missing id throws
 * NullPointerException in the non-null getter.
 */
val Fragment.view_pager_video_store: ViewPager get() = requireView().findViewById(R.id.view_pager_video_store)
val Fragment.tab_layout_video_store: TabLayout get() = requireView().findViewById(R.id.tab_layout_video_store)
/**
 * Shares its name with properties in other packages, so wildcard-importing two of them makes the
 * call ambiguous.
 */
val Fragment.ll_no_connection: LinearLayout get() = requireView().findViewById(R.id.ll_no_connection)
val Fragment.tv_no_connection_msg: TextView get() = requireView().findViewById(R.id.tv_no_connection_msg)
val Fragment.ll_no_content: LinearLayout get() = requireView().findViewById(R.id.ll_no_content)
val Fragment.ll_help_videos: LinearLayout get() = requireView().findViewById(R.id.ll_help_videos)
val Fragment.ll_help_videos_center: LinearLayout get() = requireView().findViewById(R.id.ll_help_videos_center)
