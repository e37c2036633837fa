/*
 * Turns seek bar progress into a pixel font size, progress * 1.25 + 80; progress 40, for example,
 * gives 40 * 1.25 + 80 = 130. The doodle view gets this size only in TEXT mode, while the text
 * input field gets it on every change.
 */
package app.lorvilix;

import android.widget.SeekBar;

import com.xprep.library.lorvilix.DoodleActivity;
import com.xprep.library.lorvilix.views.DoodleView;

public class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final DoodleActivity activity;

    public FontSizeSeekListener(DoodleActivity activity) {
        this.activity = activity;
    }

    // Font size in pixels starts at 80 and grows by 1.25 per progress step
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if(DoodleActivity.accessDoodleView(activity)
                 .getMode() == DoodleView.Mode.TEXT) {

            DoodleActivity.accessDoodleView(activity)
                                   .setFontSize(Double.valueOf((double) progress * 1.25 + 80.0)
                                   .floatValue());
        }

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the field uses the same raw pixel size as the
        // doodle view.
        DoodleActivity.accessTextInput(activity)
                                .setTextSize(0, Double.valueOf((double) progress * 1.25 + 80.0)
                                .floatValue());
    }

    /**
     * Only progress changes matter, so the touch start and stop callbacks do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
