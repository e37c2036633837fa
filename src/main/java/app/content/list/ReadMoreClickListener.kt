/*
 * Click handler for the description's read-more label. The label is set from the state before
 * toggling, so an expanded description shows "Read More" as it collapses.
 */
package app.content.list

import android.view.View
import kotlinx.android.synthetic.main.fragment_content.*

/**
 * Expands or collapses the top video's description, and names the next tap's action.
 */
class ReadMoreClickListener(private val fragment: ContentFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.tv_read_more.text = if (fragment.tv_description.isExpanded) "Read More" else "Read Less"
        fragment.tv_description.toggle()
    }
}
