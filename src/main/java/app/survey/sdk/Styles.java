/*
 * Holds one alias: the style resource id for the survey's calendar dialog.
 */
package app.survey.sdk;

import co.nedstark.icsa.R;

/**
 * The survey screens' styles.
 */
public final class Styles {

    private Styles() {
    }

    public static final int Widget_Survicate_CalendarDialog = R.style.Widget_Survicate_CalendarDialog;
}
