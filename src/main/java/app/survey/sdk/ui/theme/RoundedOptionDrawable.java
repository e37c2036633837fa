/*
 * Fixes the shape passed to OptionDrawable to OVAL, so the 20dp square mark draws as a circle.
 */
package app.survey.sdk.ui.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import survey.model.ColorScheme;

/**
 * A round option mark.
 */
public class RoundedOptionDrawable extends OptionDrawable {

    public RoundedOptionDrawable(Context context, ColorScheme theme) {
        super(context, theme, GradientDrawable.OVAL);
    }
}
