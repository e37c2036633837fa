/*
 * Exposes view ids from co.nedstark.icsa's R.id as constants of this class, so code in package app
 * can look them up as ViewIds fields. Each field holds the same int as the R.id entry of the same
 * name.
 */
package app;

import co.nedstark.icsa.R;

/**
 * The ids of views that listeners look up by name.
 */
public final class ViewIds {

    /**
     * Each constant must keep the name of an id that exists in R.id; if a layout id is removed or
     * renamed, this line no longer compiles.
     */
    public static final int tv_sms_units = R.id.tv_sms_units;
    public static final int tv_search = R.id.tv_search;
    public static final int search_view = R.id.search_view;
    public static final int iv_thumbnail = R.id.iv_thumbnail;
    public static final int tv_batch_name = R.id.tv_batch_name;
    public static final int cb_resale_t_c = R.id.cb_resale_t_c;
    public static final int dot_view = R.id.dot_view;
    public static final int iv_filter = R.id.iv_filter;
    public static final int iv_sortType = R.id.iv_sortType;
    public static final int rv_courses = R.id.rv_courses;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int tv_course_desc = R.id.tv_course_desc;
    public static final int tv_read_more = R.id.tv_read_more;
    public static final int tv_sort_type = R.id.tv_sort_type;
    public static final int et_grp_name = R.id.et_grp_name;
    public static final int tv_edit = R.id.tv_edit;
    public static final int tv_header = R.id.tv_header;
    public static final int ll_no_chat = R.id.ll_no_chat;
    public static final int btn_create_batch_announcement = R.id.btn_create_batch_announcement;
    public static final int layout_image_atttach = R.id.layout_image_atttach;
    public static final int donut_progress = R.id.donut_progress;
    public static final int et_notification_text = R.id.et_notification_text;
    public static final int b_done = R.id.b_done;
    public static final int ll_schedule_later = R.id.ll_schedule_later;
    public static final int tv_data_time_schedule = R.id.tv_data_time_schedule;

    /**
     * The private constructor stops instances, so the class is only a holder of constants.
     */
    private ViewIds() {
    }
}
