/*
 * Exposes one layout resource id, the colour list item, as a constant; the class cannot be
 * instantiated.
 */
package app.lorvilix;

import co.nedstark.icsa.R;

/**
 * The layouts of the doodle screen's lists.
 */
public final class LayoutResources {

    public static final int item_color_list = R.layout.item_color_list;

    private LayoutResources() {
    }
}
