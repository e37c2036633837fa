package player.util;

import android.graphics.Color;

/**
 * Stand-in for the hosted-video player SDK's colour helper (the hosted-video player's SDK, which no
 * registry serves): the RGB of a colour string, or the default when there is none or it can't be
 * read.
 */
public final class ColorUtil {

    public static int parseColor(String color, int defaultColor) {
        if (color == null) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color) & 0x00ffffff;
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
