/*
 * Runs when the filter dialog closes. It restores the filter icon's secondary-text tint, then sets
 * isRefreshing and the dot indicator from the committed selections.
 */
package app.courses.tab

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ViewIds
import co.nedstark.icsa.R

class FilterDialogDismissListener(private val fragment: CoursesTabFragment) : DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.requireView().findViewById<ImageView>(ViewIds.iv_filter).setColorFilter(
            ContextCompat.getColor(
                fragment.activity!!,
                R.color.colorSecondaryText
            )
        )
        // Reads the selected sets, not the temp ones, so the dot shows only when a selection was
        // applied. activity!! requires the fragment to still be attached.
        if(fragment.selectedFilterIds.isEmpty() && fragment.selectedCategoryIds.isEmpty()) {
            fragment.isRefreshing = false
            fragment.requireView().findViewById<View>(ViewIds.dot_view).visibility = View.GONE
        } else {
            fragment.isRefreshing = true
            fragment.requireView().findViewById<View>(ViewIds.dot_view).visibility = View.VISIBLE
        }
    }
}
