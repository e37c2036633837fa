/*
 * Static factory that builds a new GradientDrawable for the submit button on every call, so no two
 * buttons share one drawable's state.
 */
package app.survey.sdk.presentation.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import survey.model.ColorScheme;

/**
 * The submit button's shape, in the survey's accent colour.
 */
public final class SubmitButtonBackground {

    private SubmitButtonBackground() {
    }

    public static Drawable create(Context context, ColorScheme style) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.accent);
        // 4dp converted to pixels; on a density-3 screen the corner radius is 12px.
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        return background;
    }
}
