/*
 * Hides the fragment's search hint label once the search view is expanded by a click.
 */
package app.videostore.courses

import android.view.View
import kotlinx.android.synthetic.main.fragment_video_store.*

class SearchClickListener(private val fragment: VideoStoreFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.tv_search.visibility = View.GONE
    }
}
