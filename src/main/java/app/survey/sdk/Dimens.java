/*
 * Holds one alias: the dimension resource id for the submit button's elevation.
 */
package app.survey.sdk;

import co.nedstark.icsa.R;

/**
 * The survey screens' dimensions.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int survicate_submit_elevation = R.dimen.survicate_submit_elevation;
}
