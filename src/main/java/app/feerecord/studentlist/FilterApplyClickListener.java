/*
 * Applies the batch choices from the filter dialog. It pushes the selected IDs to the activity,
 * then rebuilds the activity's batchFilterIds string from the batches flagged as selected. When
 * that string has changed it clears the paging state, and in every case it reloads the students
 * and closes the dialog. The old filter value is captured before the field is reassigned, so the
 * change test has something to compare against.
 */
package app.feerecord.studentlist;

import android.app.Dialog;
import android.view.View;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;

import com.cloudinary.utils.StringUtils;

import feemanagement.SelectionDialog;

import java.util.ArrayList;

public class FilterApplyClickListener implements View.OnClickListener {

    public final SelectionDialog batchAdapter;
    public final Dialog dialog;
    public final StudentListActivity activity;

    public FilterApplyClickListener(StudentListActivity activity, SelectionDialog batchAdapter, Dialog dialog) {
        this.activity = activity;
        this.batchAdapter = batchAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StudentListActivity.setBatchFilter(activity, batchAdapter.getSelectedIds());

        String oldBatchFilterIds = activity.batchFilterIds;

        ArrayList<String> batchIds = new ArrayList<>();

        for (BatchList batchList : StudentListActivity.getBatchList(activity)) {
            if (batchList.isSelected()) {
                batchIds.add(String.valueOf(batchList.getBatchId()));
            }
        }

        // Selected batches 3 and 7 give "3,7" and then "[3,7]". With no batch selected, the filter
        // becomes null and is marked as not applied.
        if (batchIds.size() > 0) {
            activity.batchFilterIds = StringUtils.join(batchIds, ",");
            activity.batchFilterIds = "[" + activity.batchFilterIds + "]";
            StudentListActivity.setFilterApplied(activity, true);
        } else {
            activity.batchFilterIds = null;
            StudentListActivity.setFilterApplied(activity, false);
        }

        // Reset paging and cached lists only when the filter actually changed
        if ((activity.batchFilterIds != null && !activity.batchFilterIds
                .equals(oldBatchFilterIds)) ||
                (activity.batchFilterIds == null && oldBatchFilterIds != null)) {
            StudentListActivity.setOffset(activity, 0);
            StudentListActivity.setStudents(activity, new ArrayList());
            StudentListActivity.setBatches(activity, new ArrayList());
        }

        // The reload runs even when the filter is unchanged, so pressing apply always refreshes
        // the list. After a change, the reload starts from offset 0 with empty lists.
        StudentListActivity.reloadStudents(activity);

        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
