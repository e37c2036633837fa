/*
 * Click handler that hides the search label so the opened search field takes its place.
 */
package app.content.list

import android.view.View
import kotlinx.android.synthetic.main.fragment_content.*

/**
 * Hides the search label while the search field is open.
 */
class SearchHideClickListener(private val fragment: ContentFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.tv_search.visibility = View.GONE
    }
}
