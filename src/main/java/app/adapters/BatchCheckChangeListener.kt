/*
 * Mirrors one batch row's checkbox toggle into the adapter's shared selectedIds set. It then
 * rebinds that row and has the adapter recompute and report the select-all flag and count.
 */
package app.adapters

import android.widget.CompoundButton
import co.valmera.app.data.model.base.NameId

class BatchCheckChangeListener(
    private val mAdapter: BatchFilterAdapter,
    private val mBatch: NameId,
    private val mPosition: Int
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            mAdapter.selectedIds.add(mBatch.id)
        } else {
            mAdapter.selectedIds.remove(mBatch.id)
        }
        mAdapter.notifyItemChanged(mPosition)
        mAdapter.updateSelectAllState()
    }
}
