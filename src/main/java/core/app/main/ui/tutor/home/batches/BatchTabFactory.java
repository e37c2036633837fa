/*
 * Builds the fragment for one online batch by passing the batch to OnlineBatchFragment's companion
 * newInstance; every caller shares the one static instance.
 */
package core.app.main.ui.tutor.home.batches;

import androidx.fragment.app.Fragment;

import co.valmera.app.data.model.batch.list.BatchList;

import app.tutor.batches.list.OnlineBatchFragment;

/**
 * Makes the card of an online batch shown among the tutor's batches.
 */
public final class BatchTabFactory {

    public static final BatchTabFactory factory = new BatchTabFactory();

    private BatchTabFactory() {
    }

    public Fragment createTab(BatchList batch) {
        return OnlineBatchFragment.OnlineBatchFragmentCompanion.newInstance(batch);
    }
}
