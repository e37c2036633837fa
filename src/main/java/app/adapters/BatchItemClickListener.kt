/*
 * Tapping a batch name toggles its selection from the checkbox's current state. An unchecked box
 * adds the id, while a checked or missing box removes it; the row is then rebound and the totals
 * re-reported.
 */
package app.adapters

import android.view.View
import co.valmera.app.data.model.base.NameId

class BatchItemClickListener(
    private val mAdapter: BatchFilterAdapter,
    private val mBatch: NameId,
    private val mHolder: BatchFilterAdapter.BatchViewHolder,
    private val mPosition: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (mHolder.checkBox != null && !mHolder.checkBox!!.isChecked) {
            mAdapter.selectedIds.add(mBatch.id)
        } else {
            mAdapter.selectedIds.remove(mBatch.id)
        }
        mAdapter.notifyItemChanged(mPosition)
        mAdapter.updateSelectAllState()
    }
}
