package app.data.repository;

import co.nedstark.icsa.R;

/**
 * The ids of views that listeners look up by name.
 */
public final class ViewIds {

    public static final int layout_grade_f = R.id.layout_grade_f;
    public static final int et_min = R.id.et_min;
    public static final int layout_image_atttach = R.id.layout_image_atttach;
    public static final int donut_progress = R.id.donut_progress;
    public static final int et_notification_text = R.id.et_notification_text;
    public static final int b_done = R.id.b_done;
    public static final int ll_schedule_later = R.id.ll_schedule_later;
    public static final int tv_data_time_schedule = R.id.tv_data_time_schedule;

    private ViewIds() {
    }
}
