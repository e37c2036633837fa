/*
 * Forwards a click on a single-item row's preview control to that row's view holder, which handles
 * it in onPreviewClicked; the ButterKnife debouncing base class suppresses rapid repeat clicks and
 * calls doClick.
 */
package app.ui.selector.single;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemAdapter;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemAdapter$SelectItemViewHolder_ViewBinding;

public class SinglePreviewClickListener extends DebouncingOnClickListener {
    public final SelectSingleItemAdapter.SelectItemViewHolder holder;
    /**
     * Generated binding for the view holder that created this listener; the click goes to the
     * holder, not to the binding.
     */
    public final SelectSingleItemAdapter$SelectItemViewHolder_ViewBinding selectItemViewHolder_viewBinding;

    public SinglePreviewClickListener(SelectSingleItemAdapter$SelectItemViewHolder_ViewBinding selectSingleItemAdapter$SelectItemViewHolder_ViewBinding, SelectSingleItemAdapter.SelectItemViewHolder selectItemViewHolder) {
        this.selectItemViewHolder_viewBinding = selectSingleItemAdapter$SelectItemViewHolder_ViewBinding;
        this.holder = selectItemViewHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onPreviewClicked();
    }
}
