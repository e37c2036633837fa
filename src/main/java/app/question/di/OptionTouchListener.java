/*
 * Touch listener that hands each touch event on an option view to its view holder's onOptionClick
 * and returns that method's answer. The event's action isn't checked, so down, move and up all
 * reach onOptionClick, and a true result consumes the event under Android's OnTouchListener rules.
 */
package app.question.di;

import android.view.MotionEvent;
import android.view.View;

import co.valmera.app.ui.student.cms.question.OptionsAdapter;
import co.valmera.app.ui.student.cms.question.OptionsAdapter$OptionsViewHolder_ViewBinding;

public class OptionTouchListener implements View.OnTouchListener {
    public final OptionsAdapter$OptionsViewHolder_ViewBinding binding;
    public final OptionsAdapter.OptionsViewHolder holder;

    public OptionTouchListener(OptionsAdapter$OptionsViewHolder_ViewBinding binding,
                                              OptionsAdapter.OptionsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.holder.onOptionClick();
    }
}
