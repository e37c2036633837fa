package app;

import co.nedstark.icsa.R;

/**
 * The ids of views that listeners look up by name.
 */
public final class ViewIds {

    public static final int tv_sms_units = R.id.tv_sms_units;

    private ViewIds() {
    }
}
