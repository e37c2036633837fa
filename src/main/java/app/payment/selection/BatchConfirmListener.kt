/*
 * Confirms a multiple selection. With fewer than two items chosen it shows a message. Otherwise it
 * copies the adapter's selections into the activity's list, returns both the selectable and
 * selected lists as an OK result, and finishes.
 */
package app.payment.selection

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.ui.common.utils.multipleselection.MultipleSelectionActivity

class BatchConfirmListener(private val activity: MultipleSelectionActivity, private val adapter: SelectableAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectedItems.size < 2) {
            activity.showMessage("Select atleast two batch(s).")
        } else {
            // The list is cleared first so the result holds exactly the current selections, in
            // HashMap iteration order.
            activity.selectedItems!!.clear()
            for ((_, value) in adapter.selectedItems) {
                activity.selectedItems!!.add(value)
            }
            val intent = Intent()
            intent.putParcelableArrayListExtra("extra_selectable_items", activity.selectableItems)
            intent.putParcelableArrayListExtra("extra_selected_items", activity.selectedItems)
            activity.setResult(AppCompatActivity.RESULT_OK, intent)
            activity.finish()
        }
    }

}
