/*
 * Receives selection callbacks from the batch adapter and mirrors them in the sheet, so a count of
 * 3 shows "Filters (3)" and a count of 0 shows "Filters".
 */
package app.adapters

import android.widget.TextView

class FilterViewUpdater(private val fragment: LeaderboardFragment, private val headerView: TextView, private val selectAllView: TextView) : BatchFilterAdapter.BatchSelectionListener {
    override fun onSelectedCountChanged(count: Int) {
        if (count > 0) {
            headerView.text = "Filters ($count)"
        } else {
            headerView.text = "Filters"
        }

    }

    /**
     * Keeps the fragment's selectAll flag in step with the label text.
     */
    override fun onAllSelectedChanged(allSelected: Boolean) {
        if (allSelected) {
            fragment.selectAll = true
            selectAllView.text = "DESELECT ALL"
        } else {
            fragment.selectAll = false
            selectAllView.text = "SELECT ALL"
        }

    }

}
