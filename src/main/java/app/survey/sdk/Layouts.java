/*
 * Constant aliases for the survey screens' layout resources. Each constant drops the survicate_
 * prefix of its resource name, so fragment_survey_point stands for
 * R.layout.survicate_fragment_survey_point. The content layouts cover single-choice and date
 * questions; the submit layouts come in default, nps and smiley forms.
 */
package app.survey.sdk;

import co.nedstark.icsa.R;

/**
 * The survey screens' layouts.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int fragment_survey_point = R.layout.survicate_fragment_survey_point;
    public static final int fragment_submit_default = R.layout.survicate_fragment_submit_default;
    public static final int fragment_content_singlechoice = R.layout.survicate_fragment_content_singlechoice;
    public static final int item_option = R.layout.survicate_item_option;
    public static final int item_option_comment = R.layout.survicate_item_option_comment;
    public static final int fragment_content_date = R.layout.survicate_fragment_content_date;
    public static final int fragment_submit_nps = R.layout.survicate_fragment_submit_nps;
    public static final int fragment_submit_smiley = R.layout.survicate_fragment_submit_smiley;
}
