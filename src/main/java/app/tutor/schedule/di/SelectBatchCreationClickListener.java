/*
 * Click listener that forwards clicks on the batch creation selector to the fragment's
 * onSelectBatchCreationClicked.
 */
package app.tutor.schedule.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment_ViewBinding;

public class SelectBatchCreationClickListener extends DebouncingOnClickListener {
    public final BatchInfoFragment_ViewBinding binding;
    public final BatchInfoFragment fragment;

    public SelectBatchCreationClickListener(BatchInfoFragment_ViewBinding batchInfoFragment_viewBinding, BatchInfoFragment fragment) {
        this.binding = batchInfoFragment_viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onSelectBatchCreationClicked();
    }
}
