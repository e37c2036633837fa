/*
 * Applies the batch filter chosen in a selection dialog. A click pushes the dialog's select-all
 * state into the fragment and collects the id of each batch now marked selected. It stores those
 * ids on the fragment as a bracketed, comma-separated string, reloads the students and closes the
 * dialog.
 */
package app.bellavia.list;

import android.app.Dialog;
import android.view.View;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;

import com.cloudinary.utils.StringUtils;

import feemanagement.SelectionDialog;

import java.util.ArrayList;

public class BatchFilterApplyClickListener implements View.OnClickListener {

    public final BellaViaFragment fragment;
    public final Dialog dialog;
    public final SelectionDialog adapter;

    public BatchFilterApplyClickListener(BellaViaFragment fragment, SelectionDialog adapter,Dialog dialog) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // This runs before the loop, so any change it makes to the fragment's batches is already
        // visible when their selected flags are read below.
        BellaViaFragment.applyBatchSelection(fragment,adapter.isAllSelected());

        ArrayList<String> batchIds = new ArrayList<>();
        for(BatchList batchList : BellaViaFragment.getBatches(fragment)) {
            if(batchList.isSelected()) {
                batchIds.add(String.valueOf(batchList.getBatchId()));
            }
        }

        // Selected ids 3 and 7 give "[3,7]". With nothing selected the field becomes null rather
        // than "[]".
        if(batchIds.size() > 0) {
            fragment.selectedBatchIds = StringUtils.join(batchIds,",");
            fragment.selectedBatchIds = "[" + fragment.selectedBatchIds + "]";
        }
        else {
            fragment.selectedBatchIds = null;
        }

        BellaViaFragment.loadStudents(fragment,true);

        if(dialog != null) {
            dialog.dismiss();
        }
    }
}
