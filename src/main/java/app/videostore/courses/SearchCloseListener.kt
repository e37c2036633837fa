/*
 * Shows the search hint label again when the search view closes, undoing what SearchClickListener
 * hides.
 */
package app.videostore.courses

import android.view.View
import androidx.appcompat.widget.SearchView
import kotlinx.android.synthetic.main.fragment_video_store.*

class SearchCloseListener(private val fragment: VideoStoreFragment) : SearchView.OnCloseListener {

    override fun onClose(): Boolean {
        fragment.tv_search.visibility = View.VISIBLE
        // Returning false lets SearchView go on with its default close, clearing the text and
        // collapsing.
        return false
    }
}
