package app;

import co.nedstark.icsa.R;

/**
 * The ids of views that listeners look up by name.
 */
public final class ViewIds {

    public static final int tv_sms_units = R.id.tv_sms_units;
    public static final int tv_header = R.id.tv_header;
    public static final int ll_no_chat = R.id.ll_no_chat;
    public static final int btn_create_batch_announcement = R.id.btn_create_batch_announcement;

    private ViewIds() {
    }
}
