/*
 * Rectangle drawable set up entirely in its constructor, with the fill and border colours taken
 * from the ColorScheme.
 */
package app.survey.sdk.ui.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import survey.model.ColorScheme;

/**
 * The outline of an option's comment field.
 */
public class CommentInputDrawable extends GradientDrawable {

    public CommentInputDrawable(Context context, ColorScheme theme) {
        float density = context.getResources().getDisplayMetrics().density;
        setColor(theme.bgPrimary);
        // The border is 1dp rounded to whole pixels, so 3px at density 3 and 2px at density 1.5;
        // the corners are 4dp.
        setStroke(Math.round(density), theme.textSecondary);
        setCornerRadius(4 * density);
    }
}
