/*
 * Constant aliases for the survey views' resource ids, taken from R so survey code can look up
 * views without naming R. The values are resource ids, not views; a findViewById call is still
 * needed to get a view. They fall into groups: the point frame and its containers, the option
 * rows, the comment and date inputs, eleven score views and five smile views. Each constant keeps
 * the name of the R id it copies.
 */
package app.survey.sdk;

import co.nedstark.icsa.R;

/**
 * The survey screens' view ids.
 */
public final class Ids {

    private Ids() {
    }

    /**
     * Each value is read from R, so a renamed or removed resource fails compilation here rather
     * than at lookup.
     */
    public static final int survey_point_container = R.id.survey_point_container;
    public static final int survicate_card = R.id.survicate_card;
    public static final int survicate_main_container = R.id.survicate_main_container;
    public static final int survicate_titles_container = R.id.survicate_titles_container;
    public static final int survicate_title = R.id.survicate_title;
    public static final int survicate_introduction = R.id.survicate_introduction;
    public static final int survicate_close_btn = R.id.survicate_close_btn;
    public static final int survicate_scroll_container = R.id.survicate_scroll_container;
    public static final int survicate_content_container = R.id.survicate_content_container;
    public static final int survicate_scroll_top_gradient_overlay = R.id.survicate_scroll_top_gradient_overlay;
    public static final int survicate_submit_container = R.id.survicate_submit_container;
    /**
     * submit_button and options lack the survicate_ prefix of their neighbours because their R ids
     * are named that way.
     */
    public static final int submit_button = R.id.submit_button;
    public static final int options = R.id.options;
    public static final int survicate_option_button = R.id.survicate_option_button;
    public static final int survicate_option_text = R.id.survicate_option_text;
    public static final int survicate_item_view = R.id.survicate_item_view;
    public static final int survicate_comment_input = R.id.survicate_comment_input;
    public static final int survicate_pick_date = R.id.survicate_pick_date;
    public static final int survicate_date = R.id.survicate_date;
    public static final int survicate_nps_left_text = R.id.survicate_nps_left_text;
    public static final int survicate_nps_right_text = R.id.survicate_nps_right_text;
    /**
     * Eleven ids numbered 0 to 10. R does not promise that these ids are consecutive, so code that
     * picks one by number needs its own mapping.
     */
    public static final int survicate_score_0 = R.id.survicate_score_0;
    public static final int survicate_score_1 = R.id.survicate_score_1;
    public static final int survicate_score_2 = R.id.survicate_score_2;
    public static final int survicate_score_3 = R.id.survicate_score_3;
    public static final int survicate_score_4 = R.id.survicate_score_4;
    public static final int survicate_score_5 = R.id.survicate_score_5;
    public static final int survicate_score_6 = R.id.survicate_score_6;
    public static final int survicate_score_7 = R.id.survicate_score_7;
    public static final int survicate_score_8 = R.id.survicate_score_8;
    public static final int survicate_score_9 = R.id.survicate_score_9;
    public static final int survicate_score_10 = R.id.survicate_score_10;
    /**
     * Five ids, listed in order from extremely unsatisfied to extremely happy.
     */
    public static final int survicate_smile_extremely_unsatisfied = R.id.survicate_smile_extremely_unsatisfied;
    public static final int survicate_smile_unsatisfied = R.id.survicate_smile_unsatisfied;
    public static final int survicate_smile_neutral = R.id.survicate_smile_neutral;
    public static final int survicate_smile_happy = R.id.survicate_smile_happy;
    public static final int survicate_smile_extremely_happy = R.id.survicate_smile_extremely_happy;
}
