/*
 * Constant aliases for the survey's string resources: the submit label, the full date format
 * string, and the two error texts shown when no date or no option has been selected.
 */
package app.survey.sdk;

import co.nedstark.icsa.R;

/**
 * The survey screens' texts.
 */
public final class Strings {

    private Strings() {
    }

    public static final int survicate_button_submit = R.string.survicate_button_submit;
    public static final int survicate_question_date_full_format = R.string.survicate_question_date_full_format;
    public static final int survicate_error_select_date_option = R.string.survicate_error_select_date_option;
    public static final int survicate_error_select_one_option = R.string.survicate_error_select_one_option;
}
