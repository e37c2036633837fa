/*
 * Exposes one integer resource id as a constant: the column count GalleryInputFragment reads for
 * its grid. The class cannot be instantiated.
 */
package app.gallery;

import co.nedstark.icsa.R;

/**
 * The gallery's numbers.
 */
public final class Integers {

    public static final int intercom_composer_expanded_column_count = R.integer.intercom_composer_expanded_column_count;

    private Integers() {
    }
}
