/*
 * Passes a tap on a batch student request row's accept control to that row's view holder, which
 * runs onAcceptClicked. ButterKnife's DebouncingOnClickListener drops a quick repeat tap, so one
 * gesture cannot send the accept action twice.
 */
package app.tutor.batchstudents;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsAdapter;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsAdapter$StudentRequestsViewHolder_ViewBinding;

public class BatchAcceptClickListener extends DebouncingOnClickListener {

    public final BatchStudentsAdapter$StudentRequestsViewHolder_ViewBinding binding;
    public final BatchStudentsAdapter.StudentRequestsViewHolder holder;

    public BatchAcceptClickListener(BatchStudentsAdapter$StudentRequestsViewHolder_ViewBinding view_binding, BatchStudentsAdapter.StudentRequestsViewHolder holder) {
        this.binding = view_binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onAcceptClicked();
    }
}
