/*
 * Handles the adapter's count callback by showing or hiding the batch header, the empty-state
 * layout and the announcement button.
 */
package app.payment.selection

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ViewIds
import co.valmera.app.ui.common.utils.multipleselection.MultipleSelectionActivity

class BatchCountUpdater(private val activity: MultipleSelectionActivity) : SelectableAdapter.SelectionCountListener {
    override fun onCountChanged(count: Int) {
        // The count is the size of the filtered list, so a search that matches nothing shows the
        // empty state.
        if (count > 0) {
            val header = activity.findViewById<TextView>(ViewIds.tv_header)
            header.visibility = View.VISIBLE
            // For example, a count of 3 shows "BATCHES (3)".
            header.text = "BATCHES ($count)"

            activity.findViewById<LinearLayout>(ViewIds.ll_no_chat).visibility = View.GONE
            activity.findViewById<Button>(ViewIds.btn_create_batch_announcement).visibility = View.VISIBLE

        } else {
            activity.findViewById<TextView>(ViewIds.tv_header).visibility = View.GONE

            activity.findViewById<LinearLayout>(ViewIds.ll_no_chat).visibility = View.VISIBLE
            activity.findViewById<Button>(ViewIds.btn_create_batch_announcement).visibility = View.GONE
        }
    }
}
