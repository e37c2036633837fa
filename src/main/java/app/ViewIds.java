package app;

import co.nedstark.icsa.R;

/**
 * The ids of views that listeners look up by name.
 */
public final class ViewIds {

    public static final int tv_sms_units = R.id.tv_sms_units;
    public static final int tv_search = R.id.tv_search;
    public static final int search_view = R.id.search_view;
    public static final int iv_thumbnail = R.id.iv_thumbnail;
    public static final int tv_batch_name = R.id.tv_batch_name;

    private ViewIds() {
    }
}
