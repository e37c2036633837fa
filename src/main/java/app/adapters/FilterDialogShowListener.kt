/*
 * Each time the filter sheet opens, matches the select-all label to the fragment's flag and resets
 * the adapter to the last applied batch ids, which drops any picks that were never applied.
 */
package app.adapters

import android.content.DialogInterface
import android.widget.TextView

class FilterDialogShowListener(private val fragment: LeaderboardFragment, private val selectAllView: TextView) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {

        if (fragment.selectAll) {
            selectAllView.text = "DESELECT ALL"
        } else {
            selectAllView.text = "SELECT ALL"
        }

        fragment.filterPresenter?.deselectAll()
        fragment.filterPresenter?.restoreSelection(fragment.selectedBatchIds)

    }

}
