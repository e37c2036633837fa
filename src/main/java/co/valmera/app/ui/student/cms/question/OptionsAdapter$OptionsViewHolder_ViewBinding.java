/*
 * Fills an option row's holder with its row, text and selection marker. It gives the row a click
 * listener and the text a touch listener, and both listeners hold this binding and the holder.
 * unbind removes both listeners and nulls the fields, so the holder cannot be used after it.
 */
package co.valmera.app.ui.student.cms.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.question.di.OptionRootViewClickListener;
import app.question.di.OptionTouchListener;

/**
 * Connects an option row's views to its holder and routes its tap and touch to it.
 */
public class OptionsAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
    public OptionsAdapter.OptionsViewHolder target;

    public OptionsAdapter$OptionsViewHolder_ViewBinding(OptionsAdapter.OptionsViewHolder target, View source) {
        this.target = target;
        // The row view is both a field and the click target.
        target.ll_option = Utils.findRequiredView(source, R.id.ll_option, "field 'll_option' and method 'onRootViewClicked'");
        target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option' and method 'onOptionClick'", TextView.class);
        target.rl_selected = Utils.findRequiredView(source, R.id.rl_selected, "field 'rl_selected'");
        // The listeners are set on the holder's fields, so they have to be set after the lookups
        // above.
        target.ll_option.setOnClickListener(new OptionRootViewClickListener(this, target));
        target.tv_option.setOnTouchListener(new OptionTouchListener(this, target));
    }

    @Override
    public void unbind() {
        OptionsAdapter.OptionsViewHolder target = this.target;
        // A repeat unbind throws rather than touching the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ll_option.setOnClickListener(null);
        target.tv_option.setOnTouchListener(null);
        target.ll_option = null;
        target.tv_option = null;
        target.rl_selected = null;
    }
}
