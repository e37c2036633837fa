/*
 * Opens the online batch detail screen, found by class name, for the tapped row of
 * SearchableCourseList. It passes the batch's code and name along with fixed folder, amount and
 * course extras.
 */
package app.tutor.batches.list

import android.content.Intent
import android.view.View
import app.tutor.batches.list.SearchableCourseList.OnlineBatchViewHolder
import co.valmera.app.data.model.base.BatchBaseModel

/**
 * The online course screen comes with the courses area; it is opened by its name.
 */
const val ONLINE_BATCH_DETAIL_ACTIVITY = "co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity"

class BatchItemClickListener constructor(private val holder: OnlineBatchViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // -1 means the holder is not bound to a position, for example while its row is being
        // removed; indexing the list with it would throw.
        if (holder.adapterPosition == -1) {
            return
        }

        val batch: BatchBaseModel = holder.adapter.batchesList[holder.adapterPosition]
        holder.adapter.context.startActivity(
            Intent().setClassName(holder.adapter.context, ONLINE_BATCH_DETAIL_ACTIVITY)
                .putExtra("PARAM_FOLDER_ID", -1)
                .putExtra("PARAM_BATCH_CODE", batch.batchCode)
                .putExtra("PARAM_BATCH_NAME", batch.name)
                .putExtra("PARAM_AMOUNT", 0)
                .putExtra("PARAM_COURSE_ID", -1)
        )
    }
}
