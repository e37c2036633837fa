/*
 * Forwards a tap on one instalment row's delete control to that row's view holder by calling its
 * onDeleteClicked. The holder is fixed when the listener is built, so each row holder needs its
 * own listener, and the debouncing base class passes a quick double tap through only once.
 */
package app.feerecord.installments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsAdapter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsAdapter$PaymentsInstallmentsViewHolder_ViewBinding;

public class DeleteClickListener extends DebouncingOnClickListener {

    public final PaymentsInstallmentsAdapter$PaymentsInstallmentsViewHolder_ViewBinding binding;
    /**
     * This is the row whose handler receives the tap. It stays the same for the listener's
     * lifetime because the field is final.
     */
    public final PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder holder;

    public DeleteClickListener(PaymentsInstallmentsAdapter$PaymentsInstallmentsViewHolder_ViewBinding binding, PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onDeleteClicked();
    }
}
