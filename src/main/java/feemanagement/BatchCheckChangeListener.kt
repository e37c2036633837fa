/*
 * Keeps SelectionDialog's selectedIds in step with a row's checkbox: checking adds the batch id
 * and unchecking removes it. The row at its bind-time position is then rebound, and the
 * all-selected flag and count are reported.
 */
package feemanagement

import android.widget.CompoundButton
import co.valmera.app.data.model.batch.list.BatchList

class BatchCheckChangeListener constructor(
    private val adapter: SelectionDialog,
    private val batch: BatchList,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            adapter.selectedIds.add(batch.batchId)
        } else {
            adapter.selectedIds.remove(batch.batchId)
        }
        adapter.notifyItemChanged(position)
        adapter.updateSelectionState()
    }
}
