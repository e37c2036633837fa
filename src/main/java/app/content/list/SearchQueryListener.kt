/*
 * Search text callbacks. A submitted query is stored on the presenter and the list reloads. Typing
 * does nothing until the text is cleared, which drops the query and reloads.
 */
package app.content.list

import androidx.appcompat.widget.SearchView

/**
 * A submitted query shows the content that matches it; clearing the text shows all again.
 */
class SearchQueryListener(private val fragment: ContentFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.presenter.setSearchQuery(query)
        fragment.reloadContent()
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        if (newText.isEmpty()) {
            fragment.presenter.setSearchQuery(null)
            fragment.reloadContent()
        }
        return true
    }
}
