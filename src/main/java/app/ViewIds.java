package app;

import co.nedstark.icsa.R;

/**
 * The ids of the views that the chat's listeners look up.
 */
public final class ViewIds {

    public static final int et_grp_name = R.id.et_grp_name;
    public static final int tv_edit = R.id.tv_edit;
    public static final int tv_search = R.id.tv_search;
    public static final int search_view = R.id.search_view;

    private ViewIds() {
    }
}
