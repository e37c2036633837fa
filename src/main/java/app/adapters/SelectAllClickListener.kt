/*
 * Toggles between selecting and clearing every batch in the sheet, flipping the fragment's
 * selectAll flag and label; the choice takes effect only when Apply is pressed.
 */
package app.adapters

import android.view.View
import android.widget.TextView

class SelectAllClickListener(private val fragment:LeaderboardFragment, private val selectAllView: TextView) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (fragment.selectAll) {
            selectAllView.text = "SELECT ALL"
            fragment.selectAll = false
            fragment.filterPresenter?.clearSelection()
        } else {
            selectAllView.text = "DESELECT ALL"
            fragment.selectAll = true
            fragment.filterPresenter?.selectAll()
        }

    }

}
