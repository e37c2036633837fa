/*
 * Passes a tap on a student request row's accept control to the StudentsAdapter view holder, which
 * runs onAcceptClicked. DebouncingOnClickListener drops a quick repeat tap, so one gesture cannot
 * send the accept action twice.
 */
package app.tutor.batchstudents;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.students.StudentsAdapter$StudentRequestsViewHolder;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsAdapter$StudentRequestsViewHolder_ViewBinding;

public class StudentsAcceptClickListener extends DebouncingOnClickListener {

    public final StudentsAdapter$StudentRequestsViewHolder_ViewBinding binding;
    public final StudentsAdapter$StudentRequestsViewHolder holder;

    public StudentsAcceptClickListener(StudentsAdapter$StudentRequestsViewHolder_ViewBinding view_binding, StudentsAdapter$StudentRequestsViewHolder holder) {
        this.binding = view_binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onAcceptClicked();
    }
}
