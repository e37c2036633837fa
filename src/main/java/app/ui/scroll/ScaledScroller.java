/*
 * Scroller that stretches or shortens every timed scroll by a settable factor while keeping the
 * distance and interpolator unchanged.
 */
package app.ui.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

    /**
     * The default of 1 leaves durations unchanged until setScaleFactor is called.
     */
    public double scaleFactor = 1;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double factor) {
        this.scaleFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration is multiplied, then truncated by the int cast. For example, 250 ms at
        // factor 2.0 becomes 500 ms, and 250 at 0.3 becomes 75.
        super.startScroll(startX, startY, dx, dy, (int)(duration * scaleFactor));
    }

}
