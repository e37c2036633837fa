/*
 * Runs when the filter dialog opens: it tints the filter icon with the primary colour and, only
 * when no pending tags or categories exist, sets isRefreshing to false.
 */
package app.courses.tab

import android.content.DialogInterface
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ViewIds
import co.nedstark.icsa.R

class FilterDialogShowListener(private val fragment: CoursesTabFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        if (fragment.tempFilterIds.isEmpty() && fragment.tempCategoryIds.isEmpty()) fragment.isRefreshing = false
        fragment.requireView().findViewById<ImageView>(ViewIds.iv_filter).setColorFilter(
            ContextCompat.getColor(
                fragment.activity!!,
                R.color.colorPrimary
            )
        )
    }
}
