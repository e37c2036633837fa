/*
 * Opens the online batch detail screen, addressed by class name, for the tapped row. The batch
 * code and name come from the adapter's current list, while folder, amount and course id are fixed
 * values.
 */
package app.student.home.batches

import android.content.Intent
import android.view.View
import app.tutor.batches.list.ONLINE_BATCH_DETAIL_ACTIVITY

class OnlineBatchClickListener(val holder: SearchableBatchList.OnlineBatchViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // -1 is RecyclerView's no-position value, seen when the row has been removed or is waiting
        // for layout.
        if (holder.adapterPosition == -1) return
        // Indexes the displayed (possibly filtered) list, so the position matches what the user
        // tapped.
        val baseBatchModel = holder.outer.batches[holder.adapterPosition]
        holder.outer.context.startActivity(
            Intent().setClassName(holder.outer.context, ONLINE_BATCH_DETAIL_ACTIVITY)
                .putExtra("PARAM_FOLDER_ID", -1)
                .putExtra("PARAM_BATCH_CODE", baseBatchModel.batchCode)
                .putExtra("PARAM_BATCH_NAME", baseBatchModel.name)
                .putExtra("PARAM_AMOUNT", 0)
                .putExtra("PARAM_COURSE_ID", -1)
        )
    }
}
