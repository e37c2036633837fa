/*
 * Opens the online batch detail screen for the batch shown by an OnlineBatchFragment, with the
 * same extras BatchItemClickListener sends; requireContext throws if the fragment is no longer
 * attached when the tap arrives.
 */
package app.tutor.batches.list

import android.content.Intent
import android.view.View
import co.valmera.app.data.model.base.BatchBaseModel

class OpenBatchDetailClickListener constructor(
    private val fragment: OnlineBatchFragment,
    private val batch: BatchBaseModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(
            Intent().setClassName(fragment.requireContext(), ONLINE_BATCH_DETAIL_ACTIVITY)
                .putExtra("PARAM_FOLDER_ID", -1)
                .putExtra("PARAM_BATCH_CODE", batch.batchCode)
                .putExtra("PARAM_BATCH_NAME", batch.name)
                .putExtra("PARAM_AMOUNT", 0)
                .putExtra("PARAM_COURSE_ID", -1)
        )
    }
}
