/*
 * Swipe-to-refresh callback that hands every pull to the fragment's reloadContent and keeps no
 * state of its own.
 */
package app.content.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh loads the content again from its first page.
 */
class RefreshListener(private val fragment: ContentFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.reloadContent()
    }
}
