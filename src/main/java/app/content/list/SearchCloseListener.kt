/*
 * Search close callback: it shows the search label again, clears the query and reloads from the
 * first page. Returning false lets SearchView finish its own close.
 */
package app.content.list

import android.view.View
import androidx.appcompat.widget.SearchView
import kotlinx.android.synthetic.main.fragment_content.*

/**
 * Closing the search shows the label again and the content without the search.
 */
class SearchCloseListener(private val fragment: ContentFragment) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        fragment.tv_search.visibility = View.VISIBLE
        fragment.presenter.setSearchQuery(null)
        fragment.reloadContent()
        return false
    }
}
