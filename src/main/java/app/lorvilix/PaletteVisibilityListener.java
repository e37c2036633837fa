/*
 * Callback for showing (true) or hiding (false) the palette, implemented by
 * DoodlePaletteVisibility.
 */
package app.lorvilix;

public interface PaletteVisibilityListener {

    void setPaletteVisible(boolean visibility);
}
