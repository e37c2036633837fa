/*
 * Responds to a tap on a batch in the list by logging an analytics event with the batch's id, code
 * and name. It then opens the batch in BatchesFragment, passing the fragment's stored open-batch
 * parameter.
 */
package app.student.home.batches;

import co.valmera.app.data.model.batch.student.StudentBatchList;
import co.valmera.app.ui.student.home.batcheslist.BatchListAdapter;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;

import app.analytics.ScreenAnalytics;
import app.deeplink2.ErrorLogger;

import java.util.HashMap;

public class BatchSelectListener implements BatchListAdapter.OnBatchClickListener {

    public final BatchesFragment fragment;

    public BatchSelectListener(BatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBatchSelected(StudentBatchList itemBatch) {

        // Analytics sits in its own try block, so any failure is only logged. This includes
        // requireContext throwing when the fragment is detached. The batch still opens afterward.
        try {
            HashMap<String, Object> eventData = new HashMap<>();
            eventData.put("batchId", itemBatch.getBatchId());
            eventData.put("batchCode", itemBatch.getBatchCode());
            eventData.put("batchName", itemBatch.getName());

            ScreenAnalytics.INSTANCE.openBatch(fragment.requireContext(), eventData);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        BatchesFragment.openBatch(fragment, itemBatch, BatchesFragment.getOpenBatchParam(fragment));
    }

}
