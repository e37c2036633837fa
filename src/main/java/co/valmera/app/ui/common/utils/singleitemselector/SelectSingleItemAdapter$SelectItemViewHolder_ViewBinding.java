/*
 * Fills a row holder's name and circle views by id and sends taps on the row to a listener that
 * holds this binding and the holder. unbind clears both views and the row's listener, and throws
 * if it is run twice.
 */
package co.valmera.app.ui.common.utils.singleitemselector;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.selector.single.SinglePreviewClickListener;

/**
 * Connects a row of the single-item picker to its holder and routes a tap on the row to it.
 */
public class SelectSingleItemAdapter$SelectItemViewHolder_ViewBinding implements Unbinder {
    public SelectSingleItemAdapter.SelectItemViewHolder target;
    public View rowView;

    public SelectSingleItemAdapter$SelectItemViewHolder_ViewBinding(SelectSingleItemAdapter.SelectItemViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // Kept as a plain View, because only its background is set.
        target.rl_selected = Utils.findRequiredView(source, R.id.rl_selected, "field 'rl_selected'");
        // The row itself is not a field on the holder; it is kept here only so that unbind can
        // remove its listener.
        View view = Utils.findRequiredView(source, R.id.ll_select_item_top, "method 'onPreviewClicked'");
        rowView = view;
        view.setOnClickListener(new SinglePreviewClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectSingleItemAdapter.SelectItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_name = null;
        target.rl_selected = null;
        rowView.setOnClickListener(null);
        rowView = null;
    }
}
