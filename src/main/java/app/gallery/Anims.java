/*
 * Gathers two animation resource ids as constants in one place; the private constructor means the
 * class is never instantiated.
 */
package app.gallery;

import co.nedstark.icsa.R;

/**
 * The animations of the gallery's full screen.
 */
public final class Anims {

    public static final int intercom_composer_slide_up = R.anim.intercom_composer_slide_up;
    public static final int intercom_composer_stay = R.anim.intercom_composer_stay;

    private Anims() {
    }
}
