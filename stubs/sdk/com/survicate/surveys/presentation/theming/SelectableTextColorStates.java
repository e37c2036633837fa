package com.survicate.surveys.presentation.theming;

import android.content.res.ColorStateList;

import survey.model.ColorScheme;

/**
 * Stand-in for the Survicate survey SDK's colours of an option's text (no registry serves the
 * SDK): the accent colour when chosen, else the secondary text colour.
 */
public class SelectableTextColorStates extends ColorStateList {

    public SelectableTextColorStates(ColorScheme theme) {
        super(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{theme.accent, theme.textSecondary});
    }
}
