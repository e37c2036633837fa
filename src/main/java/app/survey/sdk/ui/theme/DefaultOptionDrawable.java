/*
 * Fixes the shape passed to OptionDrawable to RECTANGLE; the size, colours and checked states all
 * come from the parent class.
 */
package app.survey.sdk.ui.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import survey.model.ColorScheme;

/**
 * A square option mark.
 */
public class DefaultOptionDrawable extends OptionDrawable {

    public DefaultOptionDrawable(Context context, ColorScheme theme) {
        super(context, theme, GradientDrawable.RECTANGLE);
    }
}
