/*
 * Resets the sheet heading and count and clears the adapter's selection; nothing is refetched
 * until Apply is pressed.
 */
package app.adapters

import android.view.View
import android.widget.TextView

class ClearFilterClickListener(private val fragment: LeaderboardFragment,private val headerView: TextView) : View.OnClickListener {
    override fun onClick(p0: View?) {
        headerView.text = "Filters"
        fragment.selectedCount = 0
        fragment.filterPresenter?.clearSelection()
    }

}
