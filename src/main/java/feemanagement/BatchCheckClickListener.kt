/*
 * Lets a tap on a batch name toggle its selection: the id is added when the checkbox is unchecked
 * and removed when it is checked or missing. The checkbox is not set here; the rebind checks it
 * from selectedIds.
 */
package feemanagement

import android.view.View
import co.valmera.app.data.model.batch.list.BatchList
import feemanagement.SelectionDialog.BatchViewHolder

class BatchCheckClickListener constructor(
    private val adapter: SelectionDialog,
    private val batch: BatchList,
    private val holder: BatchViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.checkBox != null && !holder.checkBox!!.isChecked) {
            adapter.selectedIds.add(batch.batchId)
        } else {
            adapter.selectedIds.remove(batch.batchId)
        }
        adapter.notifyItemChanged(position)
        adapter.updateSelectionState()
    }
}
