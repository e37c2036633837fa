/*
 * Click listener for one option row of OptionsAdapter: a click on the row calls that row's view
 * holder onRootViewClicked. Its butterknife debouncing base drops a click that arrives while an
 * earlier one is still pending.
 */
package app.question.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.cms.question.OptionsAdapter;
import co.valmera.app.ui.student.cms.question.OptionsAdapter$OptionsViewHolder_ViewBinding;

public class OptionRootViewClickListener extends DebouncingOnClickListener {
    public final OptionsAdapter$OptionsViewHolder_ViewBinding binding;
    public final OptionsAdapter.OptionsViewHolder holder;

    public OptionRootViewClickListener(OptionsAdapter$OptionsViewHolder_ViewBinding binding,
                                     OptionsAdapter.OptionsViewHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onRootViewClicked();
    }
}
