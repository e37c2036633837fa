/*
 * Scroll callback that asks the fragment for the next page once the nested scroll view can scroll
 * no further down.
 */
package app.content.list

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import co.nedstark.icsa.R

/**
 * Loads the next page of content when the list is scrolled to its end.
 */
class ScrollBottomListener(private val fragment: ContentFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val scrollView = fragment.view?.findViewById<NestedScrollView>(R.id.nested_scroll_view) ?: return
        val atEnd = !scrollView.canScrollVertically(1)
        // Both presenter checks keep repeated end-of-list events from loading twice or past the
        // last page.
        if (atEnd && fragment.presenter.hasMoreContent() && !fragment.presenter.isContentLoading()) {
            fragment.loadContent(false)
        }
    }
}
