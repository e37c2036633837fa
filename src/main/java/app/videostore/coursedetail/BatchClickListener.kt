/*
 * Passes a tap on a batch row to the adapter's listener, with the batch found at the holder's
 * current adapter position.
 */
package app.videostore.coursedetail

import android.view.View

class BatchClickListener(private val holder: CourseBatchAdapter.BatchViewHolder,
                         private val adapter: CourseBatchAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        // -1 is RecyclerView.NO_POSITION, so a tap that lands while the row has no position is
        // ignored.
        if (holder.adapterPosition == -1)
            return

        adapter.courseBatchListener.onBatchClick(adapter.batches[holder.adapterPosition])
    }
}
