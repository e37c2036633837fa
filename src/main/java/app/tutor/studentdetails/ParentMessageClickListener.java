/*
 * Sends a tap on a parent row's message control to that row's StudentParentsViewHolder. Because
 * the class extends ButterKnife's DebouncingOnClickListener, taps that come in while clicks are
 * disabled are dropped.
 */
package app.tutor.studentdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.studentDetails.StudentParentsAdapter;
import co.valmera.app.ui.tutor.studentDetails.StudentParentsAdapter$StudentParentsViewHolder_ViewBinding;

public class ParentMessageClickListener extends DebouncingOnClickListener {

    public final StudentParentsAdapter$StudentParentsViewHolder_ViewBinding binding;
    public final StudentParentsAdapter.StudentParentsViewHolder holder;

    public ParentMessageClickListener(StudentParentsAdapter$StudentParentsViewHolder_ViewBinding binding, StudentParentsAdapter.StudentParentsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The holder, not this listener, knows which parent the row shows.
        holder.onParentMsgClick();
    }
}
