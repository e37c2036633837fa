/*
 * Debounced click handler bound to one enquiry row. It passes a tap to that row's holder to update
 * the follow-up status.
 */
package app.tutor.enquiry.list.helpers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesAdapter;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesAdapter$EnquiriesViewHolder_ViewBinding;

public class UpdateFollowupClickListener extends DebouncingOnClickListener {

    public final EnquiriesAdapter$EnquiriesViewHolder_ViewBinding binding;
    public final EnquiriesAdapter.EnquiriesViewHolder holder;

    public UpdateFollowupClickListener(EnquiriesAdapter$EnquiriesViewHolder_ViewBinding binding, EnquiriesAdapter.EnquiriesViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The holder is fixed at construction, so each listener acts on exactly one row holder.
     */
    @Override
    public void doClick(View view) {
        holder.onUpdateFollowupStatusClicked();
    }
}
