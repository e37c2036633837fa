/*
 * Constant aliases for the survey's animation resource ids, so survey code uses these names rather
 * than R directly.
 */
package app.survey.sdk;

import co.nedstark.icsa.R;

/**
 * The survey screens' animations.
 */
public final class Anims {

    private Anims() {
    }

    public static final int slide_in_left = R.anim.survicate_slide_in_left;
    public static final int slide_out_right = R.anim.survicate_slide_out_right;
    public static final int hack_anim = R.anim.survicate_hack_anim;
}
