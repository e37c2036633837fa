/*
 * Sends a click on the single-item selector's search control to the fragment's onSearchClicked,
 * through ButterKnife's debouncing base class so quick repeated clicks are ignored.
 */
package app.ui.selector.single;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment_ViewBinding;

public class SingleSearchClickListener extends DebouncingOnClickListener {
    /**
     * Generated binding that built this listener, kept beside the fragment that receives the
     * click.
     */
    public final SelectSingleItemFragment_ViewBinding binding;
    public final SelectSingleItemFragment fragment;

    public SingleSearchClickListener(SelectSingleItemFragment_ViewBinding selectSingleItemFragment_ViewBinding, SelectSingleItemFragment selectSingleItemFragment) {
        this.binding = selectSingleItemFragment_ViewBinding;
        this.fragment = selectSingleItemFragment;
    }

    @Override
    public void doClick(View view) {
        // Click dispatch comes through DebouncingOnClickListener.doClick, not onClick.
        this.fragment.onSearchClicked();
    }
}
