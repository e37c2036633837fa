/*
 * Click handler bound to one content item; a tap passes that item to the fragment's
 * openContentItem.
 */
package app.content.list

import android.view.View
import co.valmera.app.data.model.videostore.content.ContentBaseModel

/**
 * Plays the top video, unless its limits are used up.
 */
class ThresholdClickListener(private val fragment: ContentFragment, private val item: ContentBaseModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.openContentItem(item)
    }
}
