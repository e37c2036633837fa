/*
 * Forwards clicks on the view it is set on to VideoStoreFragment.onSearchClicked.
 */
package app.videostore.courses

import android.view.View

class SearchButtonClickListener(private val fragment: VideoStoreFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onSearchClicked()
    }
}
