/*
 * Click handler that hides the search label and sets isIconified to false, which expands the
 * SearchView and opens its field.
 */
package app.content.list

import android.view.View
import kotlinx.android.synthetic.main.fragment_content.*

/**
 * A tap on the search bar opens the search field.
 */
class SearchToggleClickListener(private val fragment: ContentFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.tv_search.visibility = View.GONE
        fragment.search_view.isIconified = false
    }
}
