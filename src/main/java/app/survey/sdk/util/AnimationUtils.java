/*
 * Holds one shared transition and a helper that finds the ViewGroup an option row's transition
 * should run in.
 */
package app.survey.sdk.util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;

/**
 * The transition of an option whose layout changes when it is chosen.
 */
public final class AnimationUtils {

    /**
     * A single 200ms ChangeBounds instance shared by every caller, so changing its settings
     * affects every transition that uses it.
     */
    public static final Transition DEFAULT_TRANSITION = new ChangeBounds().setDuration(200);

    private AnimationUtils() {
    }

    /**
     * The list that holds the option, so the rows below it move along.
     */
    public static ViewGroup getSceneRoot(RecyclerView.ViewHolder holder) {
        // The holder's itemView must be attached; a detached view has no parent, and this method
        // then returns null.
        return (ViewGroup) holder.itemView.getParent();
    }
}
