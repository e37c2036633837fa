/*
 * Shows or hides the palettes that fit the doodle view's current mode. It reads the mode through
 * DoodleActivity's static accessors and toggles the outer palette layout together with the
 * sub-palettes for that mode. NONE uses the main palette, DRAW uses the color palette, and TEXT
 * uses both the color and text palettes. A mode other than these three changes nothing, and
 * palettes outside the current mode's set keep their visibility.
 */
package app.lorvilix;

import android.view.View;

import com.xprep.library.lorvilix.DoodleActivity;
import com.xprep.library.lorvilix.views.DoodleView;

public class DoodlePaletteVisibility implements PaletteVisibilityListener{

    public final DoodleActivity activity;
    public DoodlePaletteVisibility(DoodleActivity activity) {

        this.activity = activity;
    }

    @Override
    public void setPaletteVisible(boolean visibility) {

        // True sets VISIBLE and false sets GONE. Both halves test the same three modes, so a new
        // mode must be added to each half.
        if (visibility) {

            // The mode is read again in each branch rather than cached, so the value at call time
            // decides which palettes change.
            if(DoodleActivity.accessDoodleView(activity)
                     .getMode() == DoodleView.Mode.NONE) {

                DoodleActivity.accessPaletteLayout(activity)
                                        .setVisibility(View.VISIBLE);
                DoodleActivity.accessMainPalette(activity)
                                        .setVisibility(View.VISIBLE);
            } else if(DoodleActivity.accessDoodleView(activity)
                     .getMode() == DoodleView.Mode.DRAW) {

                DoodleActivity.accessPaletteLayout(activity)
                                        .setVisibility(View.VISIBLE);
                DoodleActivity.accessColorPalette(activity)
                                        .setVisibility(View.VISIBLE);
            }
            else if(DoodleActivity.accessDoodleView(activity).getMode() == DoodleView.Mode.TEXT){

                // TEXT mode shows the color palette as well as the text palette, so the text color
                // can be picked.
                DoodleActivity.accessPaletteLayout(activity)
                                        .setVisibility(View.VISIBLE);
                DoodleActivity.accessColorPalette(activity)
                                        .setVisibility(View.VISIBLE);
                DoodleActivity.accessTextPalette(activity)
                                        .setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // GONE rather than INVISIBLE, so hidden palettes give up their layout space.
            if(DoodleActivity.accessDoodleView(activity)
                     .getMode() == DoodleView.Mode.NONE) {

                DoodleActivity.accessPaletteLayout(activity)
                                        .setVisibility(View.GONE);
                DoodleActivity.accessMainPalette(activity)
                                        .setVisibility(View.GONE);
            } else if(DoodleActivity.accessDoodleView(activity)
                     .getMode() == DoodleView.Mode.DRAW) {

                // Hiding in DRAW mode leaves the main and text palettes as they were.
                DoodleActivity.accessPaletteLayout(activity)
                                        .setVisibility(View.GONE);
                DoodleActivity.accessColorPalette(activity)
                                        .setVisibility(View.GONE);
            }
            else if(DoodleActivity.accessDoodleView(activity).getMode() == DoodleView.Mode.TEXT){

                DoodleActivity.accessPaletteLayout(activity)
                                        .setVisibility(View.GONE);
                DoodleActivity.accessColorPalette(activity)
                                        .setVisibility(View.GONE);
                DoodleActivity.accessTextPalette(activity)
                                        .setVisibility(View.GONE);
            }
        }
    }
}
