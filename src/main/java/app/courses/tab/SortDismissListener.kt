/*
 * When the sort popup closes, tints the sort icon back to the secondary text color; it needs the
 * fragment's view and activity, and throws without them.
 */
package app.courses.tab

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ViewIds
import co.nedstark.icsa.R

class SortDismissListener(
    private val fragment: CoursesTabFragment
) : android.widget.PopupMenu.OnDismissListener {

    override fun onDismiss(menu: android.widget.PopupMenu?) {
        val ivSort = fragment.requireView().findViewById<ImageView>(ViewIds.iv_sortType)
        ivSort.setColorFilter(ContextCompat.getColor(fragment.activity!!, R.color.colorSecondaryText))
    }
}
