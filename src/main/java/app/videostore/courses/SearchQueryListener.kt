/*
 * Forwards every change of search text to the fragment's searchCourses, which filters the current
 * tab's courses.
 */
package app.videostore.courses

import android.text.TextUtils
import androidx.appcompat.widget.SearchView
import kotlinx.android.synthetic.main.fragment_video_store.*

class SearchQueryListener(private val fragment: VideoStoreFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String): Boolean {
        if (TextUtils.isEmpty(newText)) {
            // Empty text only re-runs the search once the search view has been laid out with a
            // width.
            if (fragment.search_view.width > 0) {
                fragment.searchCourses(newText)
            }
        } else {
            fragment.searchCourses(newText)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // False leaves submit handling to SearchView; filtering already happens on each text
        // change.
        return false
    }
}
