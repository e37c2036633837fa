/*
 * Two R.id values copied into constants, held in a class that cannot be instantiated.
 */
package app.data.repository;

import co.nedstark.icsa.R;

/**
 * The ids of views that listeners look up by name.
 */
public final class ViewIds {

    public static final int layout_grade_f = R.id.layout_grade_f;
    public static final int et_min = R.id.et_min;

    private ViewIds() {
    }
}
