/*
 * Base class that builds a two-state drawable from two GradientDrawables of the same shape, with
 * the shape chosen by the subclass constructor.
 */
package app.survey.sdk.ui.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import survey.model.ColorScheme;

/**
 * The mark of an option: filled with the accent colour when checked, outlined when not.
 */
public abstract class OptionDrawable extends StateListDrawable {

    protected OptionDrawable(Context context, ColorScheme theme, int shape) {
        // 20dp rounded to whole pixels, for example 60px at density 3.
        int size = Math.round(20 * context.getResources().getDisplayMetrics().density);
        GradientDrawable checked = new GradientDrawable();
        checked.setShape(shape);
        checked.setSize(size, size);
        checked.setColor(theme.accent);
        GradientDrawable unchecked = new GradientDrawable();
        unchecked.setShape(shape);
        unchecked.setSize(size, size);
        // The outline is one tenth of the size by integer division: 60px gives 6px, and 25px gives
        // 2px.
        unchecked.setStroke(size / 10, theme.textSecondary);
        addState(new int[]{android.R.attr.state_checked}, checked);
        // An empty state set matches every state, and StateListDrawable uses the first entry that
        // matches, so the checked entry must be added before this one.
        addState(new int[0], unchecked);
    }
}
