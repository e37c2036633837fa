/*
 * Binds one recipient chip: tv_name is set on the holder, and the remove view gets a
 * RemoveItemClickListener built from this binding and the holder. unbind clears both and throws if
 * called a second time.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.messaging.RemoveItemClickListener;

/**
 * Connects a chip's views to its holder and routes the remove button's clicks to it.
 */
public class SelectedItemsAdapter$SelectedItemsViewHolder_ViewBinding implements Unbinder {
    public SelectedItemsAdapter.SelectedItemsViewHolder target;
    public View removeView;

    public SelectedItemsAdapter$SelectedItemsViewHolder_ViewBinding(SelectedItemsAdapter.SelectedItemsViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_remove, "method 'onRemoveItemClicked'");
        removeView = view;
        view.setOnClickListener(new RemoveItemClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectedItemsAdapter.SelectedItemsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_name = null;
        // Clearing the listener stops a recycled chip's remove view from reaching the unbound
        // holder.
        removeView.setOnClickListener(null);
        removeView = null;
    }
}
