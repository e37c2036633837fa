/*
 * Routes debounced clicks on a PaidAdapter row to that row's ViewHolder.onRootViewClicked.
 */
package feepaid.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidAdapter;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidAdapter$ViewHolder_ViewBinding;

public class ViewHolderClickListener extends DebouncingOnClickListener {
    /**
     * Each listener is bound to one holder, so a click is handled by whichever item that holder
     * currently displays.
     */
    public final PaidAdapter.ViewHolder holder;
    public final PaidAdapter$ViewHolder_ViewBinding binding;

    public ViewHolderClickListener(PaidAdapter$ViewHolder_ViewBinding binding, PaidAdapter.ViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onRootViewClicked();
    }
}
