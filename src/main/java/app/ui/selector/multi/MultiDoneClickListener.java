/*
 * Routes a click on the multi-item selector's done control to the fragment's onDoneClicked
 * handler, through ButterKnife's debouncing base class, which suppresses rapid repeat clicks.
 */
package app.ui.selector.multi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemFragment;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemFragment_ViewBinding;

public class MultiDoneClickListener extends DebouncingOnClickListener {
    /**
     * The generated view binding that created this listener, paired with the fragment that
     * receives the click.
     */
    public final SelectMultiItemFragment_ViewBinding binding;
    public final SelectMultiItemFragment fragment;

    public MultiDoneClickListener(SelectMultiItemFragment_ViewBinding selectMultiItemFragment_ViewBinding, SelectMultiItemFragment selectMultiItemFragment) {
        this.binding = selectMultiItemFragment_ViewBinding;
        this.fragment = selectMultiItemFragment;
    }

    @Override
    public void doClick(View view) {
        // Click dispatch comes through DebouncingOnClickListener.doClick, not onClick.
        this.fragment.onDoneClicked();
    }
}
